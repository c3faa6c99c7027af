// Stand-in for Stellaris's slot for one fluid: it takes an item whose fluid storage holds that fluid.
package com.st0x0ef.stellaris.common.menus.slot;

import com.fej1fun.potentials.capabilities.Capabilities;
import com.fej1fun.potentials.fluid.UniversalFluidStorage;

import java.util.stream.StreamSupport;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public class SpecificFluidContainerSlot {

    private final Fluid fluid;

    public SpecificFluidContainerSlot(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean mayPlace(ItemStack stack) {
        UniversalFluidStorage storage = Capabilities.Fluid.ITEM.getCapability(stack);
        return storage != null && StreamSupport.stream(storage.spliterator(), false).anyMatch(held -> held.getFluid() == fluid);
    }
}
