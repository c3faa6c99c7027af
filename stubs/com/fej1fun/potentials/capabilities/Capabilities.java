// Stand-in for Potentials' Capabilities: the fluid storage that each item provides for its stacks.
package com.fej1fun.potentials.capabilities;

import com.fej1fun.potentials.fluid.UniversalFluidItemStorage;

import java.util.HashMap;
import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Capabilities {

    public static final class Fluid {
        public static final ItemCapability ITEM = new ItemCapability();
    }

    public static final class ItemCapability extends HashMap<Item, Function<ItemStack, UniversalFluidItemStorage>> {

        /** The fluid storage that the stack's item provides, or null. */
        public UniversalFluidItemStorage getCapability(ItemStack stack) {
            return getOrDefault(stack.getItem(), noProvider -> null).apply(stack);
        }
    }
}
