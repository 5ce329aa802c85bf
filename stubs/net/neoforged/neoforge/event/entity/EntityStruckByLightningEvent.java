// Stand-in for the host (NeoForge 21.4): an entity is about to be struck; cancelling spares it.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityStruckByLightningEvent extends EntityEvent implements ICancellableEvent {
    public EntityStruckByLightningEvent(Entity entity) {
        super(entity);
    }
}
