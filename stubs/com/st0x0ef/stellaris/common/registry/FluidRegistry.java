// Stand-in for Stellaris's FluidRegistry: its diesel, registered as stellaris:diesel.
package com.st0x0ef.stellaris.common.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidRegistry {

    /**
     * Registering here works at any time in this stub, unlike Minecraft, whose built-in fluid
     * registry throws on a register call once it is frozen after bootstrap.
     */
    private static final Fluid DIESEL = BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("stellaris", "diesel"), new Fluid());

    public static final Supplier<Fluid> DIESEL_STILL = () -> DIESEL;
}
