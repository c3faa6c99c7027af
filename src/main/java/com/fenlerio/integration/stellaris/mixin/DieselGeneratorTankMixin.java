package com.fenlerio.integration.stellaris.mixin;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;

import dev.architectury.fluid.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks the anonymous tank inside {@code DieselGeneratorBlockEntity} so that its
 * {@code isFluidValid} also accepts CDG generator fuels.
 *
 * <p>The mixin target is the JVM binary name of the anonymous class ({@code $1}).
 */
@Mixin(targets = "com.st0x0ef.stellaris.common.blocks.entities.machines.DieselGeneratorBlockEntity$1")
public abstract class DieselGeneratorTankMixin {

    /**
     * Runs at HEAD and cancels with true for generator fuels. Leaving cir untouched lets
     * Stellaris's own check decide for everything else.
     */
    @Inject(method = "isFluidValid(ILdev/architectury/fluid/FluidStack;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private void dxs$acceptCdgFuel(int tank, FluidStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Null or empty stacks are left to Stellaris's own check.
        if (stack == null || stack.isEmpty()) {
            return;
        }
        if (CreateDieselCompat.isGeneratorFuel(stack.getFluid())) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }
}
