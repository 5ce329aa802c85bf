// Stand-in for the host (Minecraft 1.21.4): a key binding that queues its clicks.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    /** Host part: the key code it is bound to by default. */
    public int getDefaultKey() {
        // An int here; the game returns an InputConstants.Key.
        return defaultKey;
    }

    /** Host part: the player presses the key once. */
    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
