/*
 * Drives the mod's combat listeners through the ModTest harness: each test equips baubles with
 * wear, posts the event the game would post, and reads the outcome off the returned event, the
 * entities or the level. hurt wraps LivingIncomingDamageEvent for any target, and attack narrows
 * it to the player's melee on the zombie and reports the amount the listeners left. Chance
 * settings in NBConfig.SERVER are set to 1.0 before chance-based checks so each outcome is
 * certain. takeOff between baubles keeps each attack bonus measured alone.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.util.NBUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import org.junit.jupiter.api.Test;

class CombatTest extends ModTest {
    LivingIncomingDamageEvent hurt(LivingEntity target, DamageSource source, float amount) {
        return post(new LivingIncomingDamageEvent(target, source, amount));
    }

    float attack(float amount) {
        return hurt(zombie, level.damageSources().playerAttack(player), amount).getAmount();
    }

    @Test
    void baublesProtectTheWearer() {
        wear(ModItems.ITEMBANDOFTHEDRAGON);
        // All three magic source names are cancelled while the band is worn; a plain melee hit
        // from the zombie just below is not.
        for (String magic : new String[] {"magic", "indirectMagic", "dragonBreath"}) {
            assertTrue(hurt(player, new DamageSource(magic, null, null), 4).isCanceled());
        }
        assertFalse(hurt(player, hitBy(zombie, zombie), 4).isCanceled());

        wear(ModItems.ITEMREFLEXLOOP);
        NBConfig.SERVER.reflexLoopCatchChance.set(1.0D);
        SmallFireball shot = new SmallFireball(level, zombie, new Vec3(0, 0, 1));
        // A fireball from the zombie is caught: the hit is cancelled and an arrow lands in the
        // first inventory slot.
        assertTrue(hurt(player, hitBy(shot, zombie), 4).isCanceled());
        assertSame(Items.ARROW, player.getInventory().items.get(0).getItem());
        // With every slot filled by coal the catch still cancels the hit, but the arrow turns up
        // as an item entity in the level instead.
        Collections.fill(player.getInventory().items, new ItemStack(Items.COAL));
        assertTrue(hurt(player, hitBy(shot, zombie), 4).isCanceled());
        assertSame(Items.ARROW, level.getEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().getItem()).findFirst().orElseThrow());

        ItemStack core = wear(ModItems.ITEMVENGEANCECORE);
        // A 20-point hit while wearing the core leaves 2.0 in its DamageStored data.
        hurt(player, hitBy(zombie, zombie), 20);
        assertEquals(2.0F, NBUtils.getFloatData(core, "DamageStored", 0F), 1e-6);

        assertFalse(post(new EntityStruckByLightningEvent(player)).isCanceled());
        wear(ModItems.ITEMDOUBLEABATTERY);
        // Lightning is cancelled only once the battery is worn.
        assertTrue(post(new EntityStruckByLightningEvent(player)).isCanceled());
    }

    @Test
    void attackBonusesRaiseTheWearersHits() {
        NBUtils.setFloatData(wear(ModItems.ITEMVENGEANCECORE), "DamageStored", 2.0F);
        // 2.0 stored plus a 10-point hit gives 12; the next hit gives plain 10, so the store is
        // spent by the first attack.
        assertEquals(12.0F, attack(10));
        assertEquals(10.0F, attack(10));
        takeOff(ModItems.ITEMVENGEANCECORE);

        wear(ModItems.ITEMBERSERKERSPENDANT);
        // The pendant adds nothing on the first hit and 0.6 on the second, 10 becoming 10.6.
        assertEquals(10.0F, attack(10));
        assertEquals(10.6F, attack(10), 1e-5);
        takeOff(ModItems.ITEMBERSERKERSPENDANT);

        wear(ModItems.ITEMMOLTENRING);
        assertEquals(10.0F, attack(10));
        // Setting the zombie on fire for 40 ticks turns a 10-point hit into 12.5, a factor of
        // 1.25; unburnt it stays 10.
        zombie.setRemainingFireTicks(40);
        assertEquals(12.5F, attack(10));
        takeOff(ModItems.ITEMMOLTENRING);

        wear(ModItems.ITEMDOUBLEABATTERY);
        NBConfig.SERVER.doubleAStrikeChance.set(1.0D);
        // With strike chance 1.0 one attack leaves the zombie at 19 health and a visual-only
        // lightning bolt in the level.
        attack(10);
        assertEquals(19.0F, zombie.getHealth(), 1e-5);
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof LightningBolt bolt && bolt.isVisualOnly()));
        takeOff(ModItems.ITEMDOUBLEABATTERY);

        wear(ModItems.ITEMCHAINREACTION);
        // A player and 12 zombies spawned at 2, plus one zombie at 50, show who the chain reaches.
        Player bystander = spawn(new Player(level), 2);
        Zombie far = spawn(new Zombie(level), 50);
        for (int i = 0; i < 12; i++) spawn(new Zombie(level), 2);
        attack(24);
        // After a 24-point attack the player and the far zombie keep 20 health, and exactly 10 of
        // the 12 near zombies drop to 15, a 5-point hit each.
        assertEquals(20.0F, bystander.getHealth());
        assertEquals(20.0F, far.getHealth());
        assertEquals(10, level.getEntitiesOfClass(Zombie.class, far.getBoundingBox().inflate(100)).stream()
                .filter(z -> z.getHealth() == 15.0F).count());
        // Every zombie within 10 of the target is set to 1 health; 3 of the 13 there (the target
        // plus 12) stay alive, matching the 10-hit cap above.
        level.getEntitiesOfClass(Zombie.class, zombie.getBoundingBox().inflate(10)).forEach(z -> z.setHealth(1));
        attack(24);
        assertEquals(3, level.getEntitiesOfClass(Zombie.class, zombie.getBoundingBox().inflate(10)).stream().filter(Zombie::isAlive).count());
    }

    @Test
    void luckAddsCritsAndValorGivesFreshEffects() {
        // Without luck a vanilla crit stays one and a non-crit stays a non-crit; a +2 luck
        // modifier turns the non-crit into a crit.
        assertTrue(post(new CriticalHitEvent(player, true)).isCriticalHit());
        assertFalse(post(new CriticalHitEvent(player, false)).isCriticalHit());
        player.getAttribute(Attributes.LUCK).addTransientModifier(
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("test", "luck"), 2.0D, AttributeModifier.Operation.ADD_VALUE));
        assertTrue(post(new CriticalHitEvent(player, false)).isCriticalHit());

        wear(ModItems.ITEMVALORPENDANT);
        NBConfig.SERVER.valorPendantEffectChance.set(1.0D);
        // Six certain procs: each crit must leave one effect from NBUtils.POTIONS at amplifier 1,
        // lasting 200 ticks, or 100 for regeneration.
        for (int proc = 0; proc < 6; proc++) {
            post(new CriticalHitEvent(player, true));
            // findFirst takes the first effect present in POTIONS order, which singles out the
            // fresh one only because tick(200) below lets the previous one run out.
            MobEffectInstance given = NBUtils.POTIONS.stream().map(p -> player.getEffect(p.getEffect()))
                    .filter(e -> e != null).findFirst().orElse(null);
            assertNotNull(given);
            assertEquals(given.getEffect() == MobEffects.REGENERATION ? 100 : 200, given.getDuration());
            assertEquals(1, given.getAmplifier());
            tick(200);
        }
    }
}
