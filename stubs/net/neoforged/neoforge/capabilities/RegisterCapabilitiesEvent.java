// Stand-in for the host (NeoForge 21.4): records each item's capability providers.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    private final Map<ItemCapability<?, ?>, Map<Item, ICapabilityProvider<ItemStack, ?, ?>>> itemProviders = new HashMap<>();

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike item : items) {
            // Registering an item again replaces its provider here; NeoForge keeps every provider
            // and queries them in order.
            itemProviders.computeIfAbsent(capability, c -> new HashMap<>()).put(item.asItem(), provider);
        }
    }

    /** Host part: the provider registered for that item, or null. */
    @SuppressWarnings("unchecked")
    public <T, C> ICapabilityProvider<ItemStack, C, T> getItemProvider(ItemCapability<T, C> capability, Item item) {
        return (ICapabilityProvider<ItemStack, C, T>) itemProviders.getOrDefault(capability, Map.of()).get(item);
    }
}
