// Stand-in for the host (NeoForge 21.4): a totem of undying in a hand is about to save its holder.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingUseTotemEvent extends LivingEvent implements ICancellableEvent {
    private final InteractionHand hand;

    public LivingUseTotemEvent(LivingEntity entity, InteractionHand hand) {
        super(entity);
        this.hand = hand;
    }

    public InteractionHand getHandHolding() {
        return hand;
    }
}
