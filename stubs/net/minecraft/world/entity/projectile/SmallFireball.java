// Stand-in for the host (Minecraft 1.21.4): a small fireball with its owner and direction, no flight.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
    private final Vec3 direction;

    public SmallFireball(Level level, LivingEntity owner, Vec3 direction) {
        super(level);
        setOwner(owner);
        setPos(owner.getX(), owner.getY(), owner.getZ());
        this.direction = direction;
    }

    /** Host part. */
    public Vec3 getDirection() {
        return direction;
    }
}
