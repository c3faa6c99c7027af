package com.fenlerio.integration.stellaris.mixin;

import com.fenlerio.integration.stellaris.JetSuitDieselStorage;
import com.fej1fun.potentials.fluid.UniversalFluidItemStorage;
import com.st0x0ef.stellaris.common.items.armors.AbstractSpaceArmor;
import com.st0x0ef.stellaris.common.items.armors.JetSuit;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wraps the {@link UniversalFluidItemStorage} returned by
 * {@code AbstractSpaceArmor.Chestplate.getFluidTank} for jet suits in a
 * {@link JetSuitDieselStorage} decorator, so CDG diesel is converted to Stellaris diesel
 * when it is filled into the suit.
 */
@Mixin(AbstractSpaceArmor.Chestplate.class)
public abstract class JetSuitChestplateMixin {

    @Inject(method = "getFluidTank", at = @At("RETURN"), cancellable = true, remap = false)
    private void dxs$acceptCreateDiesel(ItemStack stack, CallbackInfoReturnable<UniversalFluidItemStorage> cir) {
        // This cast goes through Object because the mixin class is not statically a JetSuit.Suit;
        // at runtime this is the chestplate item.
        // Only jet suits are wrapped; other chestplates keep their tank as is.
        if (!((Object) this instanceof JetSuit.Suit)) {
            return;
        }
        UniversalFluidItemStorage original = cir.getReturnValue();
        // Null tanks are skipped, and a storage that is already a JetSuitDieselStorage is not
        // wrapped a second time.
        if (original == null || original instanceof JetSuitDieselStorage) {
            return;
        }
        // Each call builds a new wrapper around the returned storage.
        cir.setReturnValue(new JetSuitDieselStorage(original));
    }
}
