// Stand-in for Minecraft's BuiltInRegistries: the fluid registry, which knows each registered fluid's id.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {

    public static final Registry<Fluid> FLUID = new Registry<>();

    /** Each entry's id. */
    public static final class Registry<T> extends HashMap<T, ResourceLocation> {

        public T register(ResourceLocation id, T value) {
            put(value, id);
            return value;
        }

        public ResourceLocation getKey(T value) {
            return get(value);
        }
    }
}
