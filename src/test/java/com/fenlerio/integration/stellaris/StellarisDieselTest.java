/*
 * Checks that CreateDieselCompat sorts fluids by their createdieselgenerators id, and that
 * Stellaris's generator tank, jet suit and fluid slot take CDG fuels, turning them into Stellaris
 * diesel where a tank keeps them. Each CDG fluid is a fresh Fluid registered under a CDG id. Tank
 * contents are checked as whole FluidStacks.
 */
package com.fenlerio.integration.stellaris;

import static dev.architectury.fluid.FluidStack.create;
import static org.junit.jupiter.api.Assertions.*;

import com.fenlerio.integration.create_diesel.CreateDieselCompat;
import com.fej1fun.potentials.fluid.UniversalFluidStorage;
import com.st0x0ef.stellaris.common.blocks.entities.machines.DieselGeneratorBlockEntity;
import com.st0x0ef.stellaris.common.items.armors.AbstractSpaceArmor.Chestplate;
import com.st0x0ef.stellaris.common.items.armors.JetSuit;
import com.st0x0ef.stellaris.common.menus.slot.SpecificFluidContainerSlot;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;
import com.st0x0ef.stellaris.common.utils.capabilities.fluid.SingleFluidStorage;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

import org.junit.jupiter.api.Test;

/** The jobs run through the classes that the loader agent wove, as the game would. */
class StellarisDieselTest {

    static final Fluid DIESEL = cdg("diesel"), BIODIESEL = cdg("biodiesel"), GASOLINE = cdg("gasoline");
    static final Fluid WATER = new Fluid(), STELLARIS_DIESEL = FluidRegistry.DIESEL_STILL.get();

    /**
     * Each call registers a new Fluid, so one path registered twice gives two distinct fluids that
     * share an id.
     */
    static Fluid cdg(String path) {
        return BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("createdieselgenerators", path), new Fluid());
    }

    /**
     * FluidStack is a record, so this passes only when both the fluid object and the amount match.
     */
    static void assertHolds(long amount, Fluid fluid, UniversalFluidStorage tank) {
        assertEquals(create(fluid, amount), tank.getFluidInTank(0));
    }

    @Test
    void cdgFluidsAreKnownByTheirIdInCdgsNamespace() {
        // These fresh fluids show that only the id counts. Water, though in CDG's namespace, lies
        // outside the fuel set and must fail all three checks.
        for (String path : List.of("diesel", "biodiesel", "gasoline", "ethanol", "plant_oil", "water")) {
            Fluid fluid = cdg(path);
            assertEquals(!path.equals("water"), CreateDieselCompat.isGeneratorFuel(fluid), path);
            assertEquals(path.equals("biodiesel"), CreateDieselCompat.isBiodieselFluid(fluid), path);
            assertEquals(path.equals("diesel"), CreateDieselCompat.isDieselFluid(fluid), path);
        }
        assertFalse(CreateDieselCompat.isGeneratorFuel(STELLARIS_DIESEL)); // stellaris:diesel
    }

    @Test
    void generatorTankTakesCdgFuelsAsValid() {
        SingleFluidStorage tank = new DieselGeneratorBlockEntity().fluidTank;
        assertTrue(tank.isFluidValid(0, create(GASOLINE, 1)));
        assertTrue(tank.isFluidValid(0, create(STELLARIS_DIESEL, 1)));
        assertFalse(tank.isFluidValid(0, create(WATER, 1)));
    }

    @Test
    void generatorTankFillsCdgFuelAsStellarisDiesel() {
        SingleFluidStorage tank = new DieselGeneratorBlockEntity().fluidTank;
        // With simulate true the tank must stay empty, yet it reports what a real fill would take.
        assertEquals(4, tank.fill(create(BIODIESEL, 5), true));
        assertTrue(tank.getFluidInTank(0).isEmpty());
        assertEquals(4, tank.fill(create(BIODIESEL, 5), false));
        // Biodiesel is expected to go in at two units per unit held: of 5 offered, 4 are taken and
        // become 2, so a lone unit offered next gives 0.
        assertHolds(2, STELLARIS_DIESEL, tank);
        assertEquals(0, tank.fill(create(BIODIESEL, 1), false));
        // Gasoline converts one for one and adds to the diesel already held: 2 + 3 = 5.
        assertEquals(3, tank.fill(create(GASOLINE, 3), false));
        assertHolds(5, STELLARIS_DIESEL, tank);

        // A plain tank keeps gasoline as it is, so the conversion belongs to the generator's tank.
        tank = new SingleFluidStorage(1000);
        assertEquals(3, tank.fill(create(GASOLINE, 3), false));
        assertHolds(3, GASOLINE, tank);
    }

    @Test
    void jetSuitTankFillsCdgDieselAsStellarisDiesel() {
        JetSuit.Suit suit = new JetSuit.Suit();
        ItemStack stack = new ItemStack(suit);
        // getFluidTank returns the same tank for the same stack object, so the second call sees
        // this fill.
        assertEquals(500, suit.getFluidTank(stack).fill(create(DIESEL, 500), false));
        assertHolds(500, STELLARIS_DIESEL, suit.getFluidTank(stack));

        // A chestplate that burns Stellaris diesel but is not a jet suit is expected to take no
        // CDG diesel.
        Chestplate chestplate = new Chestplate(STELLARIS_DIESEL);
        assertEquals(0, chestplate.getFluidTank(new ItemStack(chestplate)).fill(create(DIESEL, 500), false));
    }

    @Test
    void dieselSlotTakesContainerOfCdgFuel() {
        Chestplate container = new Chestplate(GASOLINE);
        ItemStack stack = new ItemStack(container);
        container.getFluidTank(stack).fill(create(GASOLINE, 100), false);
        assertTrue(new SpecificFluidContainerSlot(STELLARIS_DIESEL).mayPlace(stack));
        assertFalse(new SpecificFluidContainerSlot(WATER).mayPlace(stack));
        // A bare Item registers no provider, so its storage is null and the slot refuses it.
        assertFalse(new SpecificFluidContainerSlot(STELLARIS_DIESEL).mayPlace(new ItemStack(new Item())));
    }
}
