// Stand-in for the host (Minecraft 1.21.4): the client, whose player is also the integrated server's player.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Null until a world is joined; the host sets it. */
    public Player player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
