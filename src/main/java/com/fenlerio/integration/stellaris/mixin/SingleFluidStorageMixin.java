package com.fenlerio.integration.stellaris.mixin;

import com.fenlerio.integration.stellaris.GeneratorFuel;
import com.st0x0ef.stellaris.common.utils.capabilities.fluid.SingleFluidStorage;

import dev.architectury.fluid.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Conversion-aware HEAD-fill hook for Stellaris's diesel-generator tank. The fill is
 * intercepted on the tank itself and CDG fuels are translated to Stellaris diesel there.
 *
 * <p>On the cancel path we return the amount of source fluid consumed; on the
 * fall-through path (other tanks or non-CDG-fuel input) we don't touch {@code cir} and
 * Stellaris's normal fill runs unchanged.
 */
@Mixin(SingleFluidStorage.class)
public abstract class SingleFluidStorageMixin {

    @Inject(method = "fill(Ldev/architectury/fluid/FluidStack;Z)J",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void dxs$convertGeneratorFuel(FluidStack stack, boolean simulate, CallbackInfoReturnable<Long> cir) {
        // The mixin applies to every SingleFluidStorage, so only the generator's anonymous tank is
        // diverted here.
        if (!GeneratorFuel.isGeneratorTank(this)) {
            return;
        }
        // A double cast is needed because the mixin class is not statically a SingleFluidStorage.
        long consumed = GeneratorFuel.fillConverted((SingleFluidStorage) (Object) this, stack, simulate);
        // A result of -1 means the input is not a generator fuel, so cir stays untouched and the
        // normal fill runs. A result of 0 is a real answer and still cancels.
        if (consumed >= 0L) {
            cir.setReturnValue(consumed);
        }
    }
}
