// Stand-in for the host (Minecraft 1.21.4): ids to values and back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    /** Host part: a later value under the same id takes its place, as when the mod is loaded again. */
    public T register(ResourceLocation id, T value) {
        // Replaces silently; the game's registry rejects a duplicate id.
        byId.put(id, new Holder.Reference<>(value));
        ids.put(value, id);
        return value;
    }

    public Optional<Holder.Reference<T>> get(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }
}
