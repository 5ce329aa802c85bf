/*
 * Spawns a small fireball on the server ahead of a player, aimed where the player looks.
 */
package net.melviza.nanohsbaubles.ability;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbilityFireball {

    public static void castAbility(Player player) {
        Level level = player.level();
        // On the client the method returns, so only the server adds the entity.
        if (level.isClientSide) return;

        Vec3 look = player.getLookAngle();

        // Spawn position slightly in front of player's eyes
        double x = player.getX() + look.x * 1.5;
        // Height ignores look.y, so looking straight down puts the spawn at the player's own x and
        // z, 0.1 below the eyes.
        double y = player.getEyeY() - 0.1;
        double z = player.getZ() + look.z * 1.5;

        // Direction vector for the fireball
        double dx = look.x * 0.5;
        double dy = look.y * 0.5;
        double dz = look.z * 0.5;

        SmallFireball fireball = new SmallFireball(level, player, new Vec3(dx, dy, dz));
        fireball.setPos(x, y, z);

        level.addFreshEntity(fireball);
    }
}
