// Stand-in for the host (Minecraft 1.21.4): a piece of text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    /** The text as the player reads it, translations resolved. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }
}
