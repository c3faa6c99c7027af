package com.fenlerio.integration.stellaris;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;
import com.st0x0ef.stellaris.common.utils.capabilities.fluid.SingleFluidStorage;

import dev.architectury.fluid.FluidStack;

/**
 * Conversion helpers for Stellaris's diesel generator tank, the anonymous {@code SingleFluidStorage}
 * declared in {@code DieselGeneratorBlockEntity}. Fills of CDG generator fuels into that tank are
 * converted to Stellaris diesel:
 *
 * <ul>
 *   <li>biodiesel converts 2:1 (two units of biodiesel give one unit of Stellaris diesel);</li>
 *   <li>every other generator fuel converts 1:1.</li>
 * </ul>
 */
public final class GeneratorFuel {

    /** Binary name of the anonymous tank class: {@code DieselGeneratorBlockEntity$1}. */
    public static final String GENERATOR_TANK_CLASS =
            "com.st0x0ef.stellaris.common.blocks.entities.machines.DieselGeneratorBlockEntity$1";

    private GeneratorFuel() {
    }

    /**
     * Returns true iff {@code tank} is the anonymous tank inside {@code DieselGeneratorBlockEntity},
     * identified by its class name.
     */
    public static boolean isGeneratorTank(Object tank) {
        // Matches only this exact binary name, so subclasses and every other SingleFluidStorage
        // are not treated as the generator tank; a null tank gives false.
        return tank != null && GENERATOR_TANK_CLASS.equals(tank.getClass().getName());
    }

    /**
     * Attempts a conversion-aware fill of {@code tank}. Returns the amount of the source fluid accepted
     * if the source is a CDG generator fuel; returns {@code -1} if it is not, signalling "no opinion,
     * fall through to the normal fill".
     *
     * <p>The conversion uses integer math: biodiesel 2:1 (rounded down), other fuels 1:1. The source
     * is never drained here.
     */
    public static long fillConverted(SingleFluidStorage tank, FluidStack incoming, boolean simulate) {
        if (incoming == null || incoming.isEmpty() || !CreateDieselCompat.isGeneratorFuel(incoming.getFluid())) {
            return -1L;
        }
        boolean biodiesel = CreateDieselCompat.isBiodieselFluid(incoming.getFluid());
        // Integer division drops an odd biodiesel unit. For example, 5 biodiesel offers 2
        // Stellaris diesel.
        long stellarisAmount = biodiesel ? incoming.getAmount() / 2L : incoming.getAmount();
        // A biodiesel amount of 1 rounds to 0. Returning 0 rather than -1 reports "nothing
        // accepted" and still cancels the normal fill of the raw fuel.
        if (stellarisAmount <= 0L) {
            return 0L;
        }
        FluidStack converted = FluidStack.create(FluidRegistry.DIESEL_STILL.get(), stellarisAmount);
        // For example, 5 biodiesel becomes 2 offered. If both fit, the method reports 4 consumed
        // and leaves 1 unit with the source.
        long filled = tank.fill(converted, simulate);
        // Inverse mapping for the consumed count: a converted Stellaris fill that consumed N units
        // maps back to the source-fluid amount (N for other fuels, 2N for biodiesel).
        return biodiesel ? filled * 2L : filled;
    }
}
