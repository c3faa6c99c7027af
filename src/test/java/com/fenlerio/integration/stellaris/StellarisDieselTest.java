package com.fenlerio.integration.stellaris;

import static org.junit.jupiter.api.Assertions.*;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

import org.junit.jupiter.api.Test;

class StellarisDieselTest {

    static final Fluid STELLARIS_DIESEL = FluidRegistry.DIESEL_STILL.get();

    static Fluid cdg(String path) {
        return BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("createdieselgenerators", path), new Fluid());
    }

    @Test
    void cdgFluidsAreKnownByTheirIdInCdgsNamespace() {
        for (String path : List.of("diesel", "biodiesel", "gasoline", "ethanol", "plant_oil", "water")) {
            Fluid fluid = cdg(path);
            assertEquals(!path.equals("water"), CreateDieselCompat.isGeneratorFuel(fluid), path);
            assertEquals(path.equals("biodiesel"), CreateDieselCompat.isBiodieselFluid(fluid), path);
            assertEquals(path.equals("diesel"), CreateDieselCompat.isDieselFluid(fluid), path);
        }
        assertFalse(CreateDieselCompat.isGeneratorFuel(STELLARIS_DIESEL)); // stellaris:diesel
    }
}
