/*
 * Tracks per-player ability cooldowns as remaining tick counts, keyed first by player UUID and
 * then by ability name; startCooldown sets a count, and each tick call lowers all of one player's
 * counts.
 */
package net.melviza.nanohsbaubles.ability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class AbilityHandler {

    public static final Map<UUID, Map<String, Integer>> playerCooldowns = new HashMap<>();

    public static boolean isOnCooldown(UUID playerId, String ability) {
        return playerCooldowns.getOrDefault(playerId, Map.of()).getOrDefault(ability, 0) > 0;
    }

    public static void startCooldown(UUID playerId, String ability, int ticks) {
        playerCooldowns.computeIfAbsent(playerId, id -> new HashMap<>()).put(ability, ticks);
    }

    public static void tick(UUID playerId) {
        if (!playerCooldowns.containsKey(playerId)) return;
        var map = playerCooldowns.get(playerId);
        Iterator<Map.Entry<String, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            var e = iter.next();
            int t = e.getValue() - 1;
            // Entries are removed once they reach zero, so a 100-tick cooldown clears after 100
            // tick calls and isOnCooldown then reads the default 0.
            if (t <= 0) iter.remove();
            else e.setValue(t);
        }
    }
}
