// Stand-in for the host (Minecraft 1.21.4): why an entity is created.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    EVENT
}
