// Example of the game's part: CDG's fluids registered, the fluid and amount given offered to each Stellaris part.
package game;

import com.fej1fun.potentials.fluid.*;
import com.st0x0ef.stellaris.common.blocks.entities.machines.DieselGeneratorBlockEntity;
import com.st0x0ef.stellaris.common.items.armors.*;
import com.st0x0ef.stellaris.common.menus.slot.SpecificFluidContainerSlot;
import com.st0x0ef.stellaris.common.registry.FluidRegistry;

import dev.architectury.fluid.FluidStack;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public class Game {

    public static void main(String[] args) {
        Fluid stellarisDiesel = FluidRegistry.DIESEL_STILL.get();
        Map<String, Fluid> fluids = new HashMap<>(Map.of("stellaris:diesel", stellarisDiesel));
        for (String fuel : List.of("diesel", "biodiesel", "gasoline", "ethanol", "plant_oil")) {
            fluids.put("createdieselgenerators:" + fuel, register("createdieselgenerators:" + fuel));
        }
        FluidStack offered = FluidStack.create(fluids.computeIfAbsent(args[0], Game::register), Long.parseLong(args[1]));

        UniversalFluidStorage generator = new DieselGeneratorBlockEntity().fluidTank;
        System.out.println("diesel generator: valid " + generator.isFluidValid(0, offered) + "," + fill(generator, offered));
        System.out.println("jet suit:" + fill(tankOf(new JetSuit.Suit()), offered));
        UniversalFluidItemStorage container = tankOf(new AbstractSpaceArmor.Chestplate(offered.getFluid()));
        container.fill(offered, false);
        System.out.println("diesel slot: takes it " + new SpecificFluidContainerSlot(stellarisDiesel).mayPlace(container.getContainer()));
    }

    static Fluid register(String id) {
        String[] parts = id.split(":");
        // Here the same id can go to a second fluid without error, unlike Minecraft, whose
        // registry throws on a duplicate key. Registering after bootstrap also works here, where
        // Minecraft's frozen registry would throw.
        return BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]), new Fluid());
    }

    static UniversalFluidItemStorage tankOf(AbstractSpaceArmor.Chestplate item) {
        return item.getFluidTank(new ItemStack(item));
    }

    static String fill(UniversalFluidStorage tank, FluidStack offered) {
        String took = " took " + tank.fill(offered, false);
        FluidStack held = tank.getFluidInTank(0);
        return took + ", holds " + (held.isEmpty() ? "nothing" : held.getAmount() + " " + BuiltInRegistries.FLUID.getKey(held.getFluid()));
    }
}
