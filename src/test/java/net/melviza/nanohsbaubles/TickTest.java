/*
 * Drives the timed baubles through the level's tick loop and the cast key through the client tick
 * event, checking values at exact tick counts. The first test wears five baubles together and
 * reads rage, food, health, a damaged helmet and experience at ticks 59, 60, 100 and 200. The
 * second counts the player's small fireballs after each key press to measure the cooldown.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.melviza.nanohsbaubles.event.ClientEvents;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.item.ItemBerserkersPendant;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import org.junit.jupiter.api.Test;

class TickTest extends ModTest {
    @Test
    void perTickBaublesActOnTheirTicks() {
        ItemStack pendant = wear(ModItems.ITEMBERSERKERSPENDANT);
        ItemBerserkersPendant.addRage(pendant, 0, 12.0F);
        wear(ModItems.ITEMLEFTOVERS);
        wear(ModItems.ITEMEMBERHEARTPENDANT);
        wear(ModItems.ITEMAURA);
        wear(ModItems.ITEMANVILSIGIL);
        Player bystander = spawn(new Player(level), 1);
        player.getFoodData().setFoodLevel(15);
        player.setHealth(10);
        ItemStack helmet = new ItemStack(Items.DIAMOND);
        helmet.setDamageValue(30);
        player.getArmorSlots().set(3, helmet);
        player.giveExperiencePoints(5);

        // At 59 ticks nothing has changed yet; the per-tick effects are expected on the 60th tick.
        tick(59);
        assertEquals(12.0F, ItemBerserkersPendant.getRage(pendant));
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertEquals(10.0F, player.getHealth());
        tick(1);
        // Rage falls from 12 to 11.75, a drop of 0.25 on that tick, while food rises from 15 to
        // 16.
        assertEquals(11.75F, ItemBerserkersPendant.getRage(pendant));
        assertEquals(16, player.getFoodData().getFoodLevel());
        // The zombie one block away loses 0.2 of its 20 health, while the extra player standing at
        // the same spot keeps all 20.
        assertEquals(19.8F, zombie.getHealth(), 1e-5);
        assertEquals(20.0F, bystander.getHealth());

        player.setRemainingFireTicks(100);
        tick(40);
        // Over these 40 burning ticks health rises from 10 to 12.
        assertEquals(12.0F, player.getHealth());
        // Between ticks 60 and 100 helmet damage falls from 30 to 20 while experience falls from 5
        // to 0.
        assertEquals(20, helmet.getDamageValue());
        assertEquals(0, player.totalExperience);

        player.getFoodData().setFoodLevel(20);
        // With food full and repair per cycle set to 0, the next 100 ticks must change neither
        // food nor helmet damage, even though fresh experience is available.
        NBConfig.SERVER.anvilSigilRepairPerCycle.set(0);
        player.giveExperiencePoints(5);
        tick(100);
        assertEquals(20, player.getFoodData().getFoodLevel());
        assertEquals(20, helmet.getDamageValue());
    }

    long fireballsAfterPress() {
        // click queues one press, and the posted client tick is where the press is expected to be
        // handled. The count covers every small fireball the player owns so far, not only those
        // from this press.
        ClientEvents.CAST_ABILITY_KEY.click();
        post(new ClientTickEvent.Post());
        return level.getEntities().stream().filter(e -> e instanceof SmallFireball f && f.getOwner() == player).count();
    }

    @Test
    void castKeyFiresWithACooldown() {
        assertEquals(1, fireballsAfterPress());
        // A second press straight after the first cast, and another after 99 ticks, add nothing;
        // only the press after 100 ticks adds a fireball.
        assertEquals(1, fireballsAfterPress());
        tick(99);
        assertEquals(1, fireballsAfterPress());
        tick(1);
        assertEquals(2, fireballsAfterPress());
    }
}
