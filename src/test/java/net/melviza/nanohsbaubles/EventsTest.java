/*
 * Checks the mod's non-combat listeners: experience scaling, shield blocking, falls, farmland,
 * healing and totem replacement. Each test posts the game's event through the ModTest harness
 * before and after wear and compares the event's resulting values or the player's state. The
 * Bauble of Living test also uses tick and a logout event to follow its per-cycle count.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class EventsTest extends ModTest {
    int pickUp(int value) {
        // Returns the orb's value after the pickup listeners changed it.
        return post(new PlayerXpEvent.PickupXp(player, new ExperienceOrb(level, 0, 0, 0, value))).getOrb().value;
    }

    @Test
    void experienceBeltsScaleOrbs() {
        // Unequipped, 10 stays 10; the luck belt halves it to 5; with beltOfLuckXpReduction at 0.0
        // it drops to 1; after the insight belt is worn it reads 15.
        assertEquals(10, pickUp(10));
        wear(ModItems.ITEMBELTOFLUCK);
        assertEquals(5, pickUp(10));
        NBConfig.SERVER.beltOfLuckXpReduction.set(0.0D);
        assertEquals(1, pickUp(10));
        wear(ModItems.ITEMBELTOFINSIGHT);
        assertEquals(15, pickUp(10));
    }

    @Test
    void turtleShellCharmActsOnlyWhileBlockingWithAShield() {
        wear(ModItems.ITEMTURTLESHELLCHARM);
        // Using a totem triggers nothing; only a shield use gives regeneration plus slowness at
        // amplifier 1.
        post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(Items.TOTEM_OF_UNDYING)));
        assertNull(player.getEffect(MobEffects.REGENERATION));
        post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(Items.SHIELD)));
        assertNotNull(player.getEffect(MobEffects.REGENERATION));
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void featherBootsAndCombatStimulant() {
        // Baseline with nothing worn: fall multiplier 1.0 and a 4-point heal left at 4.
        assertEquals(1.0F, post(new LivingFallEvent(player)).getDamageMultiplier());
        assertEquals(4.0F, post(new LivingHealEvent(player, 4)).getAmount());
        wear(ModItems.ITEMFEATHERBOOTS);
        wear(ModItems.ITEMCOMBATSTIMULANT);
        // Worn, the fall multiplier becomes 0.1, trampling is cancelled for the player but not for
        // the zombie, and a 4-point heal grows to 5.
        assertEquals(0.1F, post(new LivingFallEvent(player)).getDamageMultiplier());
        assertTrue(post(new BlockEvent.FarmlandTrampleEvent(player)).isCanceled());
        assertFalse(post(new BlockEvent.FarmlandTrampleEvent(zombie)).isCanceled());
        assertEquals(5.0F, post(new LivingHealEvent(player, 4)).getAmount());
    }

    boolean totemReplaced() {
        // Clearing the off hand first means a totem found there afterwards can only have come from
        // the listeners.
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        post(new LivingUseTotemEvent(player, InteractionHand.OFF_HAND));
        return player.getItemInHand(InteractionHand.OFF_HAND).is(Items.TOTEM_OF_UNDYING);
    }

    @Test
    void baubleOfLivingReplacesThreeTotemsPerCycle() {
        assertFalse(totemReplaced());
        wear(ModItems.ITEMBAUBLEOFLIVING);
        // Three replacements per cycle, then the fourth fails; 11999 ticks later it still fails,
        // and tick 12000 opens a new cycle.
        for (int i = 0; i < 3; i++) assertTrue(totemReplaced());
        assertFalse(totemReplaced());
        tick(11999);
        assertFalse(totemReplaced());
        tick(1);
        for (int i = 0; i < 3; i++) assertTrue(totemReplaced());
        // After three uses a logout lets one more totem be replaced, so the logout clears the
        // count.
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertTrue(totemReplaced());
    }
}
