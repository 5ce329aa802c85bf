// Stand-in for the host (NeoForge 21.4): a capability that items can provide.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public final class ItemCapability<T, C> {
    private ItemCapability() {
    }

    public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        // Arguments are ignored here, unlike NeoForge.
        return new ItemCapability<>();
    }
}
