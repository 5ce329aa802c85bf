// Stand-in for the host (Minecraft 1.21.4): an entity type that can create its entities.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    /**
     * The reason is ignored in this stub and the result is never null, unlike the game, which
     * gives null for a type whose feature is disabled.
     */
    public T create(Level level, EntitySpawnReason reason) {
        return factory.apply(level);
    }
}
