/*
 * On the client, registers a cast-ability key and, on each client tick while a local player
 * exists, turns each buffered press of that key into a fireball request sent to the server.
 */
package net.melviza.nanohsbaubles.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.melviza.nanohsbaubles.network.ModNetworking;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "nanohsbaubles", value = Dist.CLIENT)
public class ClientEvents {
    public static KeyMapping CAST_ABILITY_KEY;
    private static final String CATEGORY = "key.categories.nanohsbaubles";

    public static void registerKeys(RegisterKeyMappingsEvent event) {
        CAST_ABILITY_KEY = new KeyMapping("key.nanohsbaubles.cast_ability", 82, CATEGORY); // R key
        event.register(CAST_ABILITY_KEY);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (Minecraft.getInstance().player == null) return;
        // consumeClick takes one queued press per call, so the loop sends one packet per press,
        // even when several presses land in a single tick.
        while (CAST_ABILITY_KEY.consumeClick()) {
            PacketDistributor.sendToServer(new ModNetworking.AbilityCastPacket("fireball", 100));
        }
    }
}
