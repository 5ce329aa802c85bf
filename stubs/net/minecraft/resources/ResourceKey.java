// Stand-in for the host (Minecraft 1.21.4): the key of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
