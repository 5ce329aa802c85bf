// Stand-in for the host (Minecraft 1.21.4): a hostile mob, with no AI.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity implements Enemy {
    public Zombie(Level level) {
        super(level);
    }
}
