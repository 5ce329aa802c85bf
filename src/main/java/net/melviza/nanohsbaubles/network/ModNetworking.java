/*
 * Defines the ability-cast packet and handles it on the server. The handler checks the ability
 * name, checks and starts its cooldown in AbilityHandler, and then triggers the matching ability.
 */
package net.melviza.nanohsbaubles.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.melviza.nanohsbaubles.ability.AbilityFireball;
import net.melviza.nanohsbaubles.ability.AbilityHandler;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetworking {

    public record AbilityCastPacket(String ability, int tickCooldown) implements CustomPacketPayload {
        public static final Type<AbilityCastPacket> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "ability_cast"));

        /**
         * Fields are written as a UTF-8 string and then a variable-length int, and are read back
         * in the same order into the record constructor.
         */
        public static final StreamCodec<ByteBuf, AbilityCastPacket> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, AbilityCastPacket::ability,
                ByteBufCodecs.VAR_INT, AbilityCastPacket::tickCooldown,
                AbilityCastPacket::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
                AbilityCastPacket.TYPE,
                AbilityCastPacket.STREAM_CODEC,
                ModNetworking::handleServer
        );
    }

    public static void handleServer(AbilityCastPacket packet, IPayloadContext ctx) {
        // enqueueWork moves the body onto the main server thread, where the player, the world and
        // the static cooldown map are touched.
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            if (player == null) return;

            // The cooldown comes from the server's own table rather than the packet's
            // tickCooldown; an unknown name gives -1 and is dropped before any cooldown is stored.
            int cooldown = cooldownFor(packet.ability());
            if (cooldown < 0) return;

            if (AbilityHandler.isOnCooldown(player.getUUID(), packet.ability())) return;
            // The cooldown starts before the cast, so a second fireball packet within the next 100
            // ticks stops at the check above.
            AbilityHandler.startCooldown(player.getUUID(), packet.ability(), cooldown);

            switch (packet.ability()) {
                case "fireball" -> AbilityFireball.castAbility(player);
            }
        });
    }

    private static int cooldownFor(String ability) {
        return switch (ability) {
            case "fireball" -> 100;
            default -> -1;
        };
    }

    public static void sendToServer(AbilityCastPacket packet) {
        PacketDistributor.sendToServer(packet);
    }
}
