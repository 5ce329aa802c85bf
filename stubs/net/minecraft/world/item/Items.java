// Stand-in for the host (Minecraft 1.21.4): the vanilla items that the mod and its config defaults name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers these vanilla items with default properties, so the totem stacks to 64, unlike the
 * game.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item SHIELD = register("shield");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final Item ARROW = register("arrow");
    public static final Item DIAMOND = register("diamond");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item EMERALD = register("emerald");
    public static final Item COAL = register("coal");

    private Items() {
    }

    private static Item register(String path) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), new Item(new Item.Properties()));
    }
}
