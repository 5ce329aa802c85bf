/*
 * Tests what the mod does when things die: absorption from kills with the Golden Heart, the Band
 * of the Dragon dropping from the ender dragon, and the Ring of Resources as a mob drop and as a
 * source of extra drops. dropped reads item entities from the level, while drops reads the list of
 * a freshly posted LivingDropsEvent. Chance settings are pinned at 1.0 or 0.0 so each outcome is
 * certain.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.util.NBUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import org.junit.jupiter.api.Test;

class KillTest extends ModTest {
    List<ItemStack> dropped() {
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    @Test
    void killsGiveAbsorptionAndTheDragonsBand() {
        wear(ModItems.ITEMGOLDENHEART);
        // One kill by the player's attack gives 1 absorption.
        post(new LivingDeathEvent(zombie, level.damageSources().playerAttack(player)));
        assertEquals(1.0F, player.getAbsorptionAmount());
        SmallFireball fireball = new SmallFireball(level, player, new Vec3(0, 0, 1));
        // Twelve more kills by the player's fireball also count, yet 13 points in total end at 10.
        for (int i = 0; i < 12; i++) post(new LivingDeathEvent(zombie, hitBy(fireball, null)));
        assertEquals(10.0F, player.getAbsorptionAmount());
        // Raising max absorption by 16 and filling it to 16 shows a kill adds nothing once
        // absorption is at that value.
        player.getAttribute(Attributes.MAX_ABSORPTION).addTransientModifier(
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("test", "effect"), 16.0D, AttributeModifier.Operation.ADD_VALUE));
        player.setAbsorptionAmount(16);
        post(new LivingDeathEvent(zombie, level.damageSources().playerAttack(player)));
        assertEquals(16.0F, player.getAbsorptionAmount());

        EnderDragon dragon = spawn(new EnderDragon(level), 5);
        // A dragon death with no attacker and a zombie killed by another zombie drop nothing and
        // give no absorption.
        post(new LivingDeathEvent(dragon, hitBy(null, null)));
        player.setAbsorptionAmount(0);
        post(new LivingDeathEvent(zombie, hitBy(zombie, zombie)));
        assertEquals(List.of(), dropped());
        assertEquals(0.0F, player.getAbsorptionAmount());
        // Only the player killing the dragon drops the band.
        post(new LivingDeathEvent(dragon, level.damageSources().playerAttack(player)));
        assertSame(ModItems.ITEMBANDOFTHEDRAGON.get(), dropped().get(0).getItem());
    }

    List<ItemStack> drops() {
        LivingDropsEvent event = post(new LivingDropsEvent(zombie, level.damageSources().playerAttack(player)));
        return event.getDrops().stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void ringsDropAndYieldTheirResource() {
        NBConfig.SERVER.ringOfResourcesDropChance.set(1.0D);
        // With drop chance 1.0 the first drop is a ring whose ResourceID is one of the
        // comma-separated ids in ringOfResourcesItems.
        ItemStack ring = drops().get(0);
        assertSame(ModItems.ITEMRINGOFRESOURCES.get(), ring.getItem());
        List<String> ids = List.of(NBConfig.SERVER.ringOfResourcesItems.get().split(","));
        assertTrue(ids.contains(NBUtils.getStringData(ring, "ResourceID", "")));
        ids.forEach(ModTest::item);

        NBConfig.SERVER.ringOfResourcesDropChance.set(0.0D);
        NBConfig.SERVER.ringOfResourcesItemDropChance.set(1.0D);
        // With ring drops off and item drop chance 1.0, a worn ring set to iron ingot adds an iron
        // ingot drop; an id that names no item adds nothing.
        NBUtils.setStringData(wear(ModItems.ITEMRINGOFRESOURCES), "ResourceID", "minecraft:iron_ingot");
        assertSame(Items.IRON_INGOT, drops().get(0).getItem());
        NBUtils.setStringData(wear(ModItems.ITEMRINGOFRESOURCES), "ResourceID", "minecraft:no_such_item");
        assertEquals(List.of(), drops());
    }
}
