// Stand-in for the host (Curios API): a player's curio slots; each change posts CurioChangeEvent.Item on the game bus.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, ItemStack> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
    }

    public boolean isEquipped(Predicate<ItemStack> filter) {
        return slots.values().stream().anyMatch(filter);
    }

    public Optional<SlotResult> findFirstCurio(Item item) {
        return slots.entrySet().stream().filter(e -> e.getValue().is(item)).findFirst()
                .map(e -> new SlotResult(e.getKey(), e.getValue()));
    }

    /** Host part: puts the stack into the named slot (an empty stack takes it out), as a player does. */
    public void setStackInSlot(String slot, ItemStack stack) {
        ItemStack from = slots.getOrDefault(slot, ItemStack.EMPTY);
        if (stack.isEmpty()) slots.remove(slot);
        else slots.put(slot, stack);
        NeoForge.EVENT_BUS.post(new CurioChangeEvent.Item(wearer, from, stack));
    }
}
