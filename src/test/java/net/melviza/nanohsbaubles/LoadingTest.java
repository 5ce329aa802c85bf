/*
 * Checks what loading the mod sets up: items in the item registry, the client-only cast key and
 * server-bound payload, the creative tab's stacks, and the server config. Every test starts from
 * ModTest's client load, so the dedicated-server loads here run on top of it. The config test
 * loads again with a temporary game directory that holds a written config file.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.melviza.nanohsbaubles.event.ClientEvents;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.init.NanohsbaublesModTabs;
import net.melviza.nanohsbaubles.network.ModNetworking;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest extends ModTest {
    @Test
    void loadsItemsKeyAndPayloadOnTheClientOnly() throws IllegalAccessException {
        List<DeferredItem<?>> items = allItems();
        assertEquals(21, items.size());
        for (DeferredItem<?> holder : items) {
            // assertSame compares identity, so the registry must hold the very object the holder
            // gives. Registry.register replaces an entry under the same id, so this holds for the
            // instance from this test's own load.
            assertSame(holder.get(), BuiltInRegistries.ITEM.get(holder.getId()).orElseThrow().value());
        }
        assertEquals(List.of(ClientEvents.CAST_ABILITY_KEY), loader.keyMappings);
        assertEquals(82, ClientEvents.CAST_ABILITY_KEY.getDefaultKey());
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(ModNetworking.AbilityCastPacket.TYPE.id()));

        // A fresh dedicated-server load must record no key mappings, so the cast key belongs to
        // the client side only.
        assertTrue(ModLoader.load(NanohsbaublesMod.class, Dist.DEDICATED_SERVER).keyMappings.isEmpty());
    }

    @Test
    void creativeTabListsItsItemsGoldenHeartFirst() {
        List<ItemStack> shown = NanohsbaublesModTabs.CREATIVE_TAB_NANOHS_BAUBLES.get().getDisplayItems();
        assertEquals(12, shown.size());
        // The first of the twelve stacks must be the golden heart and the last, at index 11, the
        // vengeance core.
        assertSame(ModItems.ITEMGOLDENHEART.get(), shown.get(0).getItem());
        assertSame(ModItems.ITEMVENGEANCECORE.get(), shown.get(11).getItem());
    }

    @Test
    void serverConfigFileIsReadAndOutOfRangeValuesFallBack(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("serverconfig"));
        // The file goes under serverconfig in the game directory passed to the load below. Two
        // values are in range and are expected to be kept; auraRadius and ringOfResourcesItems are
        // expected to be rejected.
        Files.writeString(gameDir.resolve("serverconfig/nanohsbaubles-server.toml"), """
                [server]
                goldenHeartMaxAbsorption = 4.0
                anvilSigilRepairPerCycle = 0
                auraRadius = 100.0
                ringOfResourcesItems = 7
                """);
        ModLoader.load(NanohsbaublesMod.class, Dist.DEDICATED_SERVER, gameDir);
        assertEquals(4.0D, NBConfig.SERVER.goldenHeartMaxAbsorption.getAsDouble());
        assertEquals(0, NBConfig.SERVER.anvilSigilRepairPerCycle.getAsInt());
        // 100.0 is expected to be out of range and replaced by 3.0.
        assertEquals(3.0D, NBConfig.SERVER.auraRadius.getAsDouble());
        // A number where a comma-separated list of item ids belongs also falls back, here to the
        // four-item list.
        assertEquals("minecraft:diamond,minecraft:iron_ingot,minecraft:emerald,minecraft:coal", NBConfig.SERVER.ringOfResourcesItems.get());
    }
}
