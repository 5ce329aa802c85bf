package net.melviza.nanohsbaubles;

import net.melviza.nanohsbaubles.event.ClientEvents;
import net.melviza.nanohsbaubles.init.CuriosCompat;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.init.NanohsbaublesModTabs;
import net.melviza.nanohsbaubles.network.ModNetworking;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's start: hands the deferred registers, the server config and the mod bus listeners to
 * the loader. The @EventBusSubscriber classes are registered on the game bus by the loader.
 */
@Mod("nanohsbaubles")
public class NanohsbaublesMod {
    /**
     * The registers and the config must be handed over here, while the mod bus is still taking
     * registrations.
     */
    public NanohsbaublesMod(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        ModItems.REGISTRY.register(modEventBus);
        NanohsbaublesModTabs.REGISTRY.register(modEventBus);
        // SERVER type: values are kept per world, and the tests change them at run time.
        modContainer.registerConfig(ModConfig.Type.SERVER, NBConfig.SERVER_SPEC);
        modEventBus.addListener(CuriosCompat::registerCapabilities);
        modEventBus.register(ModNetworking.class);
        // Key mappings are client-only, so they are registered only on the client dist.
        if (dist == Dist.CLIENT) {
            modEventBus.addListener(ClientEvents::registerKeys);
        }
    }
}
