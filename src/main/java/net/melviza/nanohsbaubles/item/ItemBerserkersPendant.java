/*
 * Keeps a clamped rage value and a last-attack tick in an item stack's data, and shows the rage in
 * the tooltip. addRage records the attack time and adds rage. Once the configured delay has passed
 * since that time, tickDecay removes one twentieth of the per-second decay on each call. Both go
 * through setRage, which clamps the value to the range from 0 to the maximum.
 */
package net.melviza.nanohsbaubles.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.util.NBUtils;

public class ItemBerserkersPendant extends Item {
    /**
     * Data keys shared by the getter and setters below; renaming one makes values already stored
     * under the old key unreadable.
     */
    private static final String TAG_RAGE = "Rage";
    private static final String TAG_LAST_ATTACK_TICK = "LastAttackTick";

    public ItemBerserkersPendant(Item.Properties properties) {
        super(properties.rarity(Rarity.EPIC).stacksTo(1).fireResistant());
    }

    @Override
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        NBUtils.addStandardTooltip(itemstack, context, list, flag);
        // %.0f rounds the value, so a rage of 29.75 shows as 30.
        list.add(Component.literal(String.format("Rage: %.0f / %.0f",
                        getRage(itemstack),
                        NBConfig.SERVER.berserkersPendantMaxRage.getAsDouble()))
                .withStyle(ChatFormatting.GOLD));
        super.appendHoverText(itemstack, context, list, flag);
    }

    public static float getRage(ItemStack itemstack) {
        // Falls back to 0 when the stack has no rage stored yet.
        return NBUtils.getFloatData(itemstack, TAG_RAGE, 0F);
    }

    public static void addRage(ItemStack itemstack, long gameTime, float rage) {
        if (itemstack == null || itemstack.isEmpty()) return;

        NBUtils.setLongData(itemstack, TAG_LAST_ATTACK_TICK, gameTime);
        // The added amount may be negative; setRage clamps the result, so with a maximum of 100,
        // rage 95 plus 12 stores 100.
        setRage(itemstack, getRage(itemstack) + rage);
    }

    public static void tickDecay(ItemStack itemstack, long gameTime) {
        if (itemstack == null || itemstack.isEmpty()) return;
        float rage = getRage(itemstack);
        // Returns early when there is no rage, so an empty pendant gets no data written.
        if (rage <= 0F) return;

        long lastAttackTick = NBUtils.getLongData(itemstack, TAG_LAST_ATTACK_TICK, 0L);
        // With the default 60-tick delay and a last attack at tick 1000, nothing decays at 1059
        // and decay starts at 1060.
        if (gameTime - lastAttackTick < NBConfig.SERVER.berserkersPendantDecayDelayTicks.getAsInt()) return;

        // Matches the per-second rate only when called once per game tick; the default 5.0 gives
        // 0.25, so rage 30 becomes 29.75.
        float decayPerTick = (float) (NBConfig.SERVER.berserkersPendantRageDecayPerSecond.getAsDouble() / 20.0D);
        setRage(itemstack, rage - decayPerTick);
    }

    private static void setRage(ItemStack itemstack, float rage) {
        float maxRage = (float) NBConfig.SERVER.berserkersPendantMaxRage.getAsDouble();
        NBUtils.setFloatData(itemstack, TAG_RAGE, Math.max(0F, Math.min(maxRage, rage)));
    }
}
