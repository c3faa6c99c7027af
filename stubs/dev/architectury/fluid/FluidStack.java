// Stand-in for Architectury's FluidStack: an amount of one fluid.
package dev.architectury.fluid;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid getFluid, long getAmount) {

    /**
     * This empty stack has a null fluid, whereas Architectury's empty stack holds Minecraft's
     * empty fluid.
     */
    public static FluidStack empty() {
        return new FluidStack(null, 0L);
    }

    public static FluidStack create(Fluid fluid, long amount) {
        return new FluidStack(fluid, amount);
    }

    public boolean isEmpty() {
        return getFluid == null || getAmount <= 0L;
    }
}
