package com.fenlerio.integration.create_diesel;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

/**
 * Recognises CDG's fluids by their registry id in CDG's namespace; a fluid of any other
 * namespace, Stellaris diesel among them, is none of them.
 */
public final class CreateDieselCompat {

    private static final String NAMESPACE = "createdieselgenerators";

    /** The fluids that CDG's engines burn. */
    private static final Set<String> GENERATOR_FUELS = Set.of("diesel", "biodiesel", "gasoline", "ethanol", "plant_oil");

    private CreateDieselCompat() {
    }

    public static boolean isGeneratorFuel(Fluid fluid) {
        return GENERATOR_FUELS.contains(cdgPath(fluid));
    }

    public static boolean isBiodieselFluid(Fluid fluid) {
        return "biodiesel".equals(cdgPath(fluid));
    }

    public static boolean isDieselFluid(Fluid fluid) {
        return "diesel".equals(cdgPath(fluid));
    }

    /** The path of the fluid's id in CDG's namespace, or an empty string for any other fluid. */
    private static String cdgPath(Fluid fluid) {
        ResourceLocation id = BuiltInRegistries.FLUID.getKey(fluid);
        return id != null && NAMESPACE.equals(id.getNamespace()) ? id.getPath() : "";
    }
}
