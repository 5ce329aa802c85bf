/*
 * Keeps a player's attribute modifiers in step with the Curios items they wear, for four bauble
 * kinds: golden heart, belt of insight, belt of luck and final gambit. Each item change in a
 * Curios slot is mapped on both sides to an EnumNanohsBaubles entry. The old item's modifiers are
 * removed by their fixed ids, and then the new item's modifiers are added. Those ids are the only
 * state an apply method shares with its remove method, so each pair must keep using the same
 * ResourceLocation. The work runs on the server side and for players only.
 */
package net.melviza.nanohsbaubles.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.util.EnumNanohsBaubles;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

@EventBusSubscriber(modid = "nanohsbaubles")
public class CurioEvents {

    @SubscribeEvent
    public static void onCurioChangeItem(CurioChangeEvent.Item e){
        // handleChange takes the base CurioChangeEvent, which supplies the entity and the from and
        // to stacks it needs.
        handleChange(e);
    }

    private static void handleChange(CurioChangeEvent e) {
        // Non-player entities that wear curios are ignored, and the pattern binding gives the
        // Player object that every helper below takes.
        if (!(e.getEntity() instanceof Player player)) return;
        // The client side returns early, so modifiers are only edited on the server's copy of the
        // player.
        if (player.level().isClientSide()) return;

        // 获取装备和卸下的物品
        ItemStack unequipped = e.getFrom();
        // Either stack may be empty; for example, equipping into a free slot gives an empty from
        // stack, which getMatchingBauble turns into null.
        ItemStack equipped = e.getTo();

        // 获取对应的饰品类型
        EnumNanohsBaubles unequippedBauble = getMatchingBauble(unequipped);
        EnumNanohsBaubles equippedBauble = getMatchingBauble(equipped);

        // 如果两者都不匹配，直接返回
        if (unequippedBauble == null && equippedBauble == null) return;

        // 先移除卸下饰品的效果
        if (unequippedBauble != null) {
            // Removal runs before applying, so swapping one item for another of the same kind
            // keeps its modifier.
            switch (unequippedBauble) {
                case GOLDENHEART -> removeGoldenHeart(player);
                case BELTOFINSIGHT -> removeBeltOfInsight(player);
                case BELTOFLUCK -> removeBeltOfLuck(player);
                case FINALGAMBIT -> removeFinalGambit(player);
                // 其他饰品逻辑可以在这里扩展
            }
        }

        // 再应用装备饰品的效果
        if (equippedBauble != null) {
            // Items whose enum entry has no case here get no effect, and the same holds in the
            // removal switch above.
            switch (equippedBauble) {
                case GOLDENHEART -> applyGoldenHeart(player);
                case BELTOFINSIGHT -> applyBeltOfInsight(player);
                case BELTOFLUCK -> applyBeltOfLuck(player);
                case FINALGAMBIT -> applyFinalGambit(player);
                // 其他饰品逻辑可以在这里扩展
            }
        }
    }

    // 获取匹配的饰品
    private static EnumNanohsBaubles getMatchingBauble(ItemStack stack) {
        // An emptied slot matches no bauble, and the check returns before matches() is ever
        // called.
        if (stack.isEmpty()) {
            return null;
        }
        // Entries are tried in declaration order and the first whose matches() accepts the item
        // wins; null means the item is not a tracked bauble.
        for (EnumNanohsBaubles b : EnumNanohsBaubles.values()) {
            if (b.matches(stack.getItem())) {
                return b;
            }
        }
        return null;
    }

    // 金色心
    private static void applyGoldenHeart(Player player) {
        // The config value is read at each equip, so a changed setting affects hearts put on
        // afterwards, while a heart already worn keeps the amount it was given.
        double bonus = NBConfig.SERVER.goldenHeartMaxAbsorption.getAsDouble();
        // ADD_VALUE adds the bonus flat to max absorption; for example, a configured 4.0 raises
        // the base of 0 to 4.
        AttributeModifier mod = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","golden_heart_bonus"),
                bonus,
                AttributeModifier.Operation.ADD_VALUE
        );
        AttributeInstance attr = player.getAttribute(Attributes.MAX_ABSORPTION);
        // hasModifier guards the add, because adding an id that is already present throws. A
        // transient modifier is not saved with the player.
        if (attr != null && !attr.hasModifier(mod.id())) {
            attr.addTransientModifier(mod);
        }
    }

    private static void removeGoldenHeart(Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.MAX_ABSORPTION);
        if (attr != null) {
            // Removing by id alone works because apply used this same ResourceLocation, and
            // removing an id that is absent does nothing.
            attr.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "golden_heart_bonus"));
        }
    }

    private static void applyBeltOfInsight(Player player) {
        // The luck change is a fixed amount here, not read from config.
        double bonus = -0.5;
        AttributeModifier mod = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","insight_luck_reduction"),
                bonus,
                AttributeModifier.Operation.ADD_VALUE
        );
        AttributeInstance attr = player.getAttribute(Attributes.LUCK);
        if (attr != null && !attr.hasModifier(mod.id())) {
            attr.addTransientModifier(mod);
        }
    }

    private static void removeBeltOfInsight(Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.LUCK);
        if (attr != null) {
            attr.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "insight_luck_reduction"));
        }
    }

    private static void applyBeltOfLuck(Player player) {
        double bonus = 1.5;
        AttributeModifier mod = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","luck_luck_addition"),
                bonus,
                AttributeModifier.Operation.ADD_VALUE
        );
        // The two belts use different ids on the same LUCK attribute, so both can be worn at once:
        // -0.5 + 1.5 gives +1.0 luck.
        AttributeInstance attr = player.getAttribute(Attributes.LUCK);
        if (attr != null && !attr.hasModifier(mod.id())) {
            attr.addTransientModifier(mod);
        }
    }

    private static void removeBeltOfLuck(Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.LUCK);
        if (attr != null) {
            attr.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "luck_luck_addition"));
        }
    }

    // 残局赌注：真实血量+数值增幅
    private static void applyFinalGambit(Player player) {
        // The value is negated so the config holds a positive fraction. With ADD_MULTIPLIED_BASE,
        // a configured 0.5 becomes -0.5 and takes 20 × 0.5 = 10 off a base max health of 20.
        double healthReduction = -NBConfig.SERVER.finalGambitHPReduction.getAsDouble();
        double attackBoost = NBConfig.SERVER.finalGambitDamageMultiplier.getAsDouble();
        double attackSpeedBoost = NBConfig.SERVER.finalGambitSpeedMultiplier.getAsDouble();
        AttributeModifier mod = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","finalgambit_health_reduction"),
                healthReduction,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );
        // ADD_MULTIPLIED_TOTAL scales the final value by (1 + amount) after the other operations;
        // for example, 0.5 turns 8 attack damage into 12.
        AttributeModifier mod2 = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","finalgambit_damage_boost"),
                attackBoost,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
        AttributeModifier mod3 = new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("nanohsbaubles","finalgambit_speed_boost"),
                attackSpeedBoost,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
        // Each of the three attributes is checked on its own, so a missing attribute or a modifier
        // already present does not stop the other two.
        AttributeInstance attr = player.getAttribute(Attributes.MAX_HEALTH);
        if (attr != null && !attr.hasModifier(mod.id())) {
            attr.addTransientModifier(mod);
        }
        AttributeInstance attr2 = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr2 != null && !attr2.hasModifier(mod2.id())) {
            attr2.addTransientModifier(mod2);
        }
        AttributeInstance attr3 = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attr3 != null && !attr3.hasModifier(mod3.id())) {
            attr3.addTransientModifier(mod3);
        }
    }

    private static void removeFinalGambit(Player player) {
        // Removal mirrors applyFinalGambit id for id; all three removals run even if some
        // modifiers were never added.
        AttributeInstance attr = player.getAttribute(Attributes.MAX_HEALTH);
        if (attr != null) {
            attr.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "finalgambit_health_reduction"));
        }
        AttributeInstance attr2 = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr2 != null) {
            attr2.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "finalgambit_damage_boost"));
        }
        AttributeInstance attr3 = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attr3 != null) {
            attr3.removeModifier(ResourceLocation.fromNamespaceAndPath("nanohsbaubles", "finalgambit_speed_boost"));
        }
    }

}
