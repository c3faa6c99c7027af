// Stand-in for Potentials' UniversalFluidStorage: a fluid storage of one or more tanks.
package com.fej1fun.potentials.fluid;

import dev.architectury.fluid.FluidStack;

public interface UniversalFluidStorage extends Iterable<FluidStack> {

    int getTanks();

    FluidStack getFluidInTank(int tank);

    long getTankCapacity(int tank);

    boolean isFluidValid(int tank, FluidStack stack);

    long fill(FluidStack stack, boolean simulate);

    FluidStack drain(FluidStack stack, boolean simulate);
}
