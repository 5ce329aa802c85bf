/*
 * A single-stack item whose tooltip begins with the common NBUtils lines and ends with the base
 * item's lines.
 */
package net.melviza.nanohsbaubles.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.melviza.nanohsbaubles.util.NBUtils;

public class ItemReflexLoop extends Item {
    public ItemReflexLoop(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Called before super, so the shared lines come first in the list.
        NBUtils.addStandardTooltip(itemstack, context, list, flag);
        super.appendHoverText(itemstack, context, list, flag);
    }
}
