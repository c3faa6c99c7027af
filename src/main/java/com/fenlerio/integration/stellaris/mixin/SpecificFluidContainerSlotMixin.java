package com.fenlerio.integration.stellaris.mixin;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;
import com.fej1fun.potentials.capabilities.Capabilities;
import com.fej1fun.potentials.fluid.UniversalFluidStorage;
import com.st0x0ef.stellaris.common.menus.slot.SpecificFluidContainerSlot;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;

import dev.architectury.fluid.FluidStack;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets Stellaris's fluid-input slot for {@code stellaris:diesel_still} accept items holding
 * CDG generator fuel.
 *
 * <p>We hook {@code mayPlace} at {@code RETURN}: if Stellaris already accepted, pass through;
 * otherwise ask the item's fluid capability whether it holds a CDG generator fuel.
 */
@Mixin(SpecificFluidContainerSlot.class)
public abstract class SpecificFluidContainerSlotMixin {

    /**
     * This is the fluid this slot accepts, as declared in the target class.
     */
    @Shadow @Final private Fluid fluid;

    /**
     * Hooking at RETURN lets Stellaris decide first. This hook only turns a false into true and
     * never rejects what Stellaris accepted.
     */
    @Inject(method = "mayPlace", at = @At("RETURN"), cancellable = true, remap = false)
    private void dxs$acceptCdgBuckets(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValueZ()) {
            return; // already accepted by stellaris
        }
        if (fluid != FluidRegistry.DIESEL_STILL.get()) {
            return; // only slots for stellaris diesel are extended
        }
        // Items without a fluid capability stay rejected.
        UniversalFluidStorage storage = Capabilities.Fluid.ITEM.getCapability(stack);
        if (storage == null) {
            return;
        }
        // Any tank holding a generator fuel is enough to accept the item. The amount is not
        // checked, so a partly filled container qualifies.
        for (FluidStack contained : storage) {
            if (!contained.isEmpty() && CreateDieselCompat.isGeneratorFuel(contained.getFluid())) {
                cir.setReturnValue(Boolean.TRUE);
                return;
            }
        }
    }
}
