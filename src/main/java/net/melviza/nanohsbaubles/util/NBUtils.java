/*
 * Stateless static helpers shared by the bauble items. They add tooltip lines and query the Curios
 * inventory for equipped baubles. They find the player behind a kill, parse a config list, and
 * hold a fixed list of effect instances. Typed values are stored in a stack's CUSTOM_DATA
 * component. Each setter creates that component if needed, edits a copy of its tag and writes a
 * new component back, while getters only read a copy and return a default when the stack,
 * component or key is absent.
 */
package net.melviza.nanohsbaubles.util;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class NBUtils {
    /**
     * Durations are in ticks: 200 is 10 seconds and 100 is 5 seconds at 20 ticks per second.
     * Amplifier 1 is effect level II.
     */
    public static final List<MobEffectInstance> POTIONS = List.of(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 200, 1), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1),
            new MobEffectInstance(MobEffects.REGENERATION, 100, 1), new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 1),
            new MobEffectInstance(MobEffects.DIG_SPEED, 200, 1));

    /**
     * Strips every space, then splits on commas. For example, "a:x, b:y" gives ["a:x", "b:y"], and
     * an empty setting gives a single empty entry. The result is a fixed-size list.
     */
    public static List<String> getEntries() {
        return Arrays.asList(NBConfig.SERVER.reflexLoopProjectileItemList.get().replace(" ", "").split(","));
    }

    private NBUtils() {

    }

    public static void addStandardTooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        if (stack == null || stack.isEmpty())
            return;

        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (key == null)
            return;

        // Only the registry path is used and the namespace is dropped, so an item with path foo
        // reads keys item.foo.desc and item.foo.desc2.
        String baseKey = "item." + key.getPath();
        // Blank literal lines frame the two description lines.
        tooltip.add(Component.literal(""));
        tooltip.add(Component.translatable(baseKey + ".desc").withStyle(ChatFormatting.AQUA, ChatFormatting.ITALIC));
        tooltip.add(Component.translatable(baseKey + ".desc2").withStyle(ChatFormatting.GREEN));
        tooltip.add(Component.literal(""));
    }

    public static boolean isWearing(Player player, Item item) {
        // False when the player has no Curios inventory or when no equipped stack is this item.
        return CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.isEquipped(stack -> stack.is(item)))
                .orElse(false);
    }

    /**
     * Returns null when neither a player nor a player-owned projectile is behind the killing blow.
     */
    public static Player getKillerPlayer(LivingDeathEvent event) {
        // Check if killing blow came from a player directly
        Entity src = event.getSource().getEntity();
        if (src instanceof Player p)
            return p;

        // Check if killing blow came from a projectile fired by a player
        Entity direct = event.getSource().getDirectEntity();
        // Covers shots whose direct entity is a projectile, crediting the projectile's owner when
        // that owner is a player.
        if (direct instanceof Projectile proj) {
            Entity owner = proj.getOwner();
            if (owner instanceof Player p)
                return p;
        }

        return null;
    }

    /**
     * Attaches an empty compound to the stack when the component is missing. Calling it changes
     * the stack even if nothing is written afterwards.
     */
    private static CustomData getOrCreateCustomData(ItemStack stack) {
        Optional<CustomData> existing = Optional.ofNullable(stack.get(DataComponents.CUSTOM_DATA));
        if (existing.isPresent()) {
            return existing.get();
        }
        CustomData newData = CustomData.of(new CompoundTag());
        stack.set(DataComponents.CUSTOM_DATA, newData);
        return newData;
    }

    public static void setStringData(ItemStack stack, String key, String value) {
        if (stack == null || stack.isEmpty()) return;
        
        CustomData data = getOrCreateCustomData(stack);
        // copyTag returns a copy, so the edit only takes effect once a new component is set on the
        // stack.
        CompoundTag tag = data.copyTag();
        tag.putString(key, value);
        
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static String getStringData(ItemStack stack, String key, String defaultVal) {
        if (stack == null || stack.isEmpty()) return defaultVal;
        
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return defaultVal;
        
        CompoundTag tag = data.copyTag();
        // A missing key yields the caller's default. Reading from a copy leaves the stack
        // unchanged.
        return tag.contains(key) ? tag.getString(key) : defaultVal;
    }

    /**
     * Replaces the component only when the key is present, so removing an absent key leaves the
     * stack as it was.
     */
    public static void removeData(ItemStack stack, String key) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return;
        
        CompoundTag tag = data.copyTag();
        if (tag.contains(key)) {
            tag.remove(key);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    /**
     * Same copy, edit and write-back sequence as setStringData, storing a float.
     */
    public static void setFloatData(ItemStack stack, String key, float value) {
        if (stack == null || stack.isEmpty()) return;
        
        CustomData data = getOrCreateCustomData(stack);
        CompoundTag tag = data.copyTag();
        tag.putFloat(key, value);
        
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * Returns defaultVal for a null or empty stack, a missing component or a missing key.
     */
    public static float getFloatData(ItemStack stack, String key, float defaultVal) {
        if (stack == null || stack.isEmpty()) return defaultVal;
        
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return defaultVal;
        
        CompoundTag tag = data.copyTag();
        return tag.contains(key) ? tag.getFloat(key) : defaultVal;
    }

    /**
     * Same copy, edit and write-back sequence as setStringData, storing a long.
     */
    public static void setLongData(ItemStack stack, String key, long value) {
        if (stack == null || stack.isEmpty()) return;
        
        CustomData data = getOrCreateCustomData(stack);
        CompoundTag tag = data.copyTag();
        tag.putLong(key, value);
        
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static long getLongData(ItemStack stack, String key, long defaultVal) {
        if (stack == null || stack.isEmpty()) return defaultVal;
        
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return defaultVal;
        
        CompoundTag tag = data.copyTag();
        return tag.contains(key) ? tag.getLong(key) : defaultVal;
    }

    public static void addResourceTooltip(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
        // The empty default means that a stack with no stored ResourceID adds no tooltip line.
        String resourceId = getStringData(stack, "ResourceID", "");
        if (!resourceId.isEmpty()) {
            tooltip.add(Component.literal("Resource: ").append(Component.literal(resourceId)).withStyle(ChatFormatting.GOLD));
        }
    }

    /**
     * Takes the first Curios slot holding the ring. Returns ItemStack.EMPTY rather than null when
     * it is not worn or there is no Curios inventory, so callers test isEmpty.
     */
    public static ItemStack getFirstWornRing(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(inv -> inv.findFirstCurio(ModItems.ITEMRINGOFRESOURCES.get()))
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }

    /**
     * Same lookup as getFirstWornRing, for the vengeance core.
     */
    public static ItemStack getVengeanceCore(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(inv -> inv.findFirstCurio(ModItems.ITEMVENGEANCECORE.get()))
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }

    /**
     * Same lookup as getFirstWornRing, for this pendant item.
     */
    public static ItemStack getBerserkersPendant(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(inv -> inv.findFirstCurio(ModItems.ITEMBERSERKERSPENDANT.get()))
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }
}
