// Stand-in for the host (Minecraft 1.21.4): text colours and styles.
package net.minecraft;

/**
 * Only four of the game's formatting codes.
 */
public enum ChatFormatting {
    AQUA, GOLD, GREEN, ITALIC
}
