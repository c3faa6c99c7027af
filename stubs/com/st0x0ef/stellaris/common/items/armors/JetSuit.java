// Stand-in for Stellaris's jet suit: a chestplate that burns Stellaris diesel.
package com.st0x0ef.stellaris.common.items.armors;

import com.st0x0ef.stellaris.common.registry.FluidRegistry;

public class JetSuit {

    public static class Suit extends AbstractSpaceArmor.Chestplate {

        public Suit() {
            super(FluidRegistry.DIESEL_STILL.get());
        }
    }
}
