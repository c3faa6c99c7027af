// Stand-in for Potentials' UniversalFluidItemStorage: the fluid storage of an item stack.
package com.fej1fun.potentials.fluid;

import net.minecraft.world.item.ItemStack;

public interface UniversalFluidItemStorage extends UniversalFluidStorage {

    ItemStack getContainer();
}
