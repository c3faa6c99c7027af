package com.fenlerio.integration.stellaris;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;
import com.fej1fun.potentials.fluid.UniversalFluidItemStorage;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;

import dev.architectury.fluid.FluidStack;

import java.util.Iterator;

import net.minecraft.world.item.ItemStack;

/**
 * Decorator for the jet suit's fluid tank that converts CDG diesel to Stellaris diesel on
 * validation and fill; all other calls are delegated unchanged.
 */
public final class JetSuitDieselStorage implements UniversalFluidItemStorage {

    private final UniversalFluidItemStorage delegate;

    public JetSuitDieselStorage(UniversalFluidItemStorage delegate) {
        this.delegate = delegate;
    }

    /** Map a CDG-derived diesel {@link FluidStack} to its Stellaris equivalent; non-diesel passes through unchanged. */
    static FluidStack convert(FluidStack stack) {
        // Null, empty and non-diesel stacks are returned as the same reference, so the delegate
        // receives the caller's original stack.
        if (stack == null || stack.isEmpty() || !CreateDieselCompat.isDieselFluid(stack.getFluid())) return stack;
        // Only the fluid type changes; the amount carries over 1:1.
        return FluidStack.create(FluidRegistry.DIESEL_STILL.get(), stack.getAmount());
    }

    @Override public ItemStack getContainer() { return delegate.getContainer(); }
    @Override public int getTanks() { return delegate.getTanks(); }
    @Override public FluidStack getFluidInTank(int tank) { return delegate.getFluidInTank(tank); }
    @Override public long getTankCapacity(int tank) { return delegate.getTankCapacity(tank); }
    /**
     * Validation and fill both convert. Otherwise a stack could pass isFluidValid and then be
     * refused by fill, or the other way round.
     */
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return delegate.isFluidValid(tank, convert(stack)); }
    @Override public long fill(FluidStack stack, boolean simulate) { return delegate.fill(convert(stack), simulate); }
    /**
     * Drain is not converted; the request is passed to the delegate unchanged.
     */
    @Override public FluidStack drain(FluidStack stack, boolean simulate) { return delegate.drain(stack, simulate); }
    @Override public Iterator<FluidStack> iterator() { return delegate.iterator(); }
}
