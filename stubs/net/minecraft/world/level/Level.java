// Stand-in for the host (Minecraft 1.21.4): a level's side, game time and entities; tick() ticks its players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public boolean addFreshEntity(Entity entity) {
        // Posts no EntityJoinLevelEvent here, unlike NeoForge.
        return entities.add(entity);
    }

    /** Host part: every entity in the level. */
    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    /** Host part: game time +1, then each player's tick count and effects move on and PlayerTickEvent.Post is posted. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player) {
                player.tickCount++;
                player.tickEffects();
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            }
        }
    }
}
