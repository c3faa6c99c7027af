// Stand-in for Stellaris's space armor: a chestplate whose stacks each keep a tank of one fuel.
package com.st0x0ef.stellaris.common.items.armors;

import com.fej1fun.potentials.capabilities.Capabilities;
import com.fej1fun.potentials.fluid.UniversalFluidItemStorage;
import com.st0x0ef.stellaris.common.utils.capabilities.fluid.SingleFluidStorage;

import dev.architectury.fluid.FluidStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public abstract class AbstractSpaceArmor {

    public static class Chestplate extends Item {

        private final Fluid fuel;
        private final Map<ItemStack, UniversalFluidItemStorage> tanks = new HashMap<>();

        public Chestplate(Fluid fuel) {
            this.fuel = fuel;
            Capabilities.Fluid.ITEM.put(this, this::getFluidTank);
        }

        public UniversalFluidItemStorage getFluidTank(ItemStack stack) {
            return tanks.computeIfAbsent(stack, Tank::new);
        }

        private final class Tank extends SingleFluidStorage implements UniversalFluidItemStorage {

            private final ItemStack container;

            Tank(ItemStack container) {
                super(1000);
                this.container = container;
            }

            @Override public ItemStack getContainer() { return container; }
            @Override public boolean isFluidValid(int tank, FluidStack stack) { return stack.getFluid() == fuel; }
        }
    }
}
