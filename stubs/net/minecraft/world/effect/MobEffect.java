// Stand-in for the host (Minecraft 1.21.4): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
}
