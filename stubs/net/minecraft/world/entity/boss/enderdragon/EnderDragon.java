// Stand-in for the host (Minecraft 1.21.4): the Ender Dragon, with no AI.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity implements Enemy {
    /**
     * Starts at 20 health here; the game's dragon has 200.
     */
    public EnderDragon(Level level) {
        super(level);
    }
}
