// Stand-in for the host (NeoForge 21.4): starts with the game's own crit decision, which listeners may change.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
    private boolean criticalHit;

    public CriticalHitEvent(Player player, boolean vanillaCritical) {
        super(player);
        this.criticalHit = vanillaCritical;
    }

    public boolean isCriticalHit() {
        return criticalHit;
    }

    public void setCriticalHit(boolean criticalHit) {
        this.criticalHit = criticalHit;
    }
}
