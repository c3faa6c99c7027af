// Stand-in for Stellaris's SingleFluidStorage: one tank that holds one fluid up to its capacity.
package com.st0x0ef.stellaris.common.utils.capabilities.fluid;

import com.fej1fun.potentials.fluid.UniversalFluidStorage;

import dev.architectury.fluid.FluidStack;

import java.util.Iterator;
import java.util.List;

public class SingleFluidStorage implements UniversalFluidStorage {

    private final long capacity;
    private FluidStack content = FluidStack.empty();

    public SingleFluidStorage(long capacity) {
        this.capacity = capacity;
    }

    @Override public int getTanks() { return 1; }
    @Override public FluidStack getFluidInTank(int tank) { return content; }
    @Override public long getTankCapacity(int tank) { return capacity; }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }
    @Override public Iterator<FluidStack> iterator() { return List.of(content).iterator(); }

    @Override
    public long fill(FluidStack stack, boolean simulate) {
        if (stack.isEmpty() || !isFluidValid(0, stack) || !content.isEmpty() && content.getFluid() != stack.getFluid()) return 0L;
        long filled = Math.min(stack.getAmount(), capacity - content.getAmount());
        if (!simulate) content = FluidStack.create(stack.getFluid(), content.getAmount() + filled);
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack stack, boolean simulate) {
        long drained = content.getFluid() == stack.getFluid() ? Math.min(stack.getAmount(), content.getAmount()) : 0L;
        if (!simulate) content = FluidStack.create(content.getFluid(), content.getAmount() - drained);
        return FluidStack.create(stack.getFluid(), drained);
    }
}
