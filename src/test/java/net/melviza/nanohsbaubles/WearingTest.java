/*
 * Checks how the items show and apply. Tooltips are rendered to plain text through the English
 * lang texts. Attribute baubles must change the player's attributes only while they sit in their
 * Curios slot, must add up when worn together, and must keep their bonus when the slot's stack is
 * swapped for another stack of the same item.
 */
package net.melviza.nanohsbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.util.NBUtils;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;

class WearingTest extends ModTest {
    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Each Component is turned into plain text, so a translatable line becomes its en_us text,
        // or the bare key when no lang file has it.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsShowLangLinesResourceAndRage() throws IllegalAccessException {
        for (DeferredItem<?> item : allItems()) {
            List<String> lines = tooltip(new ItemStack(item.get()));
            // A second or third line starting with "item." is an untranslated key, since a missing
            // key comes back unchanged. Every item must give at least three lines, or get throws.
            // The item id serves as the failure message.
            assertFalse(lines.get(1).startsWith("item.") || lines.get(2).startsWith("item."), item.getId().toString());
        }
        ItemStack ring = new ItemStack(ModItems.ITEMRINGOFRESOURCES.get());
        // With no resource stored, the ring shows four lines, the last of them empty.
        assertEquals(List.of("", "A rare drop from mobs you kill", "1% chance per kill to drop its resource", ""), tooltip(ring));
        NBUtils.setStringData(ring, "ResourceID", "minecraft:diamond");
        // Once ResourceID is stored, a fifth line at index 4 names it.
        assertEquals("Resource: minecraft:diamond", tooltip(ring).get(4));
        // A new pendant's rage line also sits at index 4, after the same kind of fixed lines, and
        // starts from 0.
        assertEquals("Rage: 0 / 100", tooltip(new ItemStack(ModItems.ITEMBERSERKERSPENDANT.get())).get(4));
    }

    double value(Holder<Attribute> attribute) {
        return player.getAttributeValue(attribute);
    }

    @Test
    void attributeBaublesApplyWhileWornAndSurviveASwap() {
        wear(ModItems.ITEMGOLDENHEART);
        assertEquals(10.0D, value(Attributes.MAX_ABSORPTION));
        ItemStack renamed = new ItemStack(ModItems.ITEMGOLDENHEART.get());
        NBUtils.setStringData(renamed, "Name", "Renamed");
        // Swapping in another stack of the same item, here one carrying extra data, must keep the
        // bonus at 10 rather than dropping or doubling it.
        setSlot(ModItems.ITEMGOLDENHEART, renamed);
        assertEquals(10.0D, value(Attributes.MAX_ABSORPTION));
        takeOff(ModItems.ITEMGOLDENHEART);
        assertEquals(0.0D, value(Attributes.MAX_ABSORPTION));

        wear(ModItems.ITEMBELTOFINSIGHT);
        assertEquals(-0.5D, value(Attributes.LUCK));
        wear(ModItems.ITEMBELTOFLUCK);
        // Insight gives -0.5 and the luck belt 1.5, so together -0.5 + 1.5 = 1.0. Taking insight
        // off leaves 1.5, and taking both off leaves 0.
        assertEquals(1.0D, value(Attributes.LUCK));
        takeOff(ModItems.ITEMBELTOFINSIGHT);
        assertEquals(1.5D, value(Attributes.LUCK));
        takeOff(ModItems.ITEMBELTOFLUCK);
        assertEquals(0.0D, value(Attributes.LUCK));

        wear(ModItems.ITEMFINALGAMBIT);
        // Against the bases of 20, 1 and 4 checked after takeOff, the gambit leaves 5 max health,
        // 1.5 attack damage and 6 attack speed. The delta allows for rounding in the health
        // figure.
        assertEquals(5.0D, value(Attributes.MAX_HEALTH), 1e-9);
        assertEquals(1.5D, value(Attributes.ATTACK_DAMAGE));
        assertEquals(6.0D, value(Attributes.ATTACK_SPEED));
        takeOff(ModItems.ITEMFINALGAMBIT);
        assertEquals(List.of(20.0D, 1.0D, 4.0D), List.of(value(Attributes.MAX_HEALTH), value(Attributes.ATTACK_DAMAGE), value(Attributes.ATTACK_SPEED)));
    }
}
