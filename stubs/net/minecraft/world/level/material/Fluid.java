// Stand-in for Minecraft's Fluid: a fluid type, known by its identity.
package net.minecraft.world.level.material;

public class Fluid {
}
