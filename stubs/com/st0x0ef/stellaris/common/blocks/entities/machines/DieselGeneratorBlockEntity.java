// Stand-in for Stellaris's diesel generator: its tank, the first anonymous class, takes Stellaris diesel.
package com.st0x0ef.stellaris.common.blocks.entities.machines;

import com.st0x0ef.stellaris.common.registry.FluidRegistry;
import com.st0x0ef.stellaris.common.utils.capabilities.fluid.SingleFluidStorage;

import dev.architectury.fluid.FluidStack;

public class DieselGeneratorBlockEntity {

    public final SingleFluidStorage fluidTank = new SingleFluidStorage(1000) {
        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            return stack.getFluid() == FluidRegistry.DIESEL_STILL.get();
        }
    };
}
