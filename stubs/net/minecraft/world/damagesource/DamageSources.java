// Stand-in for the host (Minecraft 1.21.4): a level's common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightningBolt", null, null);
    }
}
