// Stand-in for the host (Minecraft 1.21.4): a lightning bolt, harmless when visual only.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(Level level) {
        super(level);
    }

    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    /** Host part. */
    public boolean isVisualOnly() {
        return visualOnly;
    }
}
