// Stand-in for the host (Curios API): a curio slot's stack changed.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class CurioChangeEvent extends LivingEvent {
    private final ItemStack from;
    private final ItemStack to;

    /**
     * Carries no slot identifier or index here, unlike Curios, whose event reports both.
     */
    protected CurioChangeEvent(LivingEntity wearer, ItemStack from, ItemStack to) {
        super(wearer);
        this.from = from;
        this.to = to;
    }

    public ItemStack getFrom() {
        return from;
    }

    public ItemStack getTo() {
        return to;
    }

    public static class Item extends CurioChangeEvent {
        public Item(LivingEntity wearer, ItemStack from, ItemStack to) {
            super(wearer, from, to);
        }
    }
}
