/*
 * Lets the listed mod items go into Curios slots by attaching the Curios item capability to each
 * one. For every item, the provider lambda ignores the context and returns a curio that only
 * reports the stack it was built for, leaving every other curio hook at the interface defaults.
 * The entries are read with get(), so this must run during capability registration, after items
 * exist. Seventeen items are covered, while ModItems' combat stimulant, bauble of living,
 * berserker's pendant and molten ring get no registration here.
 */
package net.melviza.nanohsbaubles.init;

import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import top.theillusivec4.curios.api.CuriosCapability;

public class CuriosCompat {

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {

        // The outer lambda runs for each stack queried, and the inner lambda is the curio whose
        // getStack returns that same stack.
        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMGOLDENHEART.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMBELTOFINSIGHT.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMBELTOFLUCK.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMDOUBLEABATTERY.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMEMBERHEARTPENDANT.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMLEFTOVERS.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMREFLEXLOOP.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMRINGOFRESOURCES.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMTURTLESHELLCHARM.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMVALORPENDANT.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMFINALGAMBIT.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMVENGEANCECORE.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMANVILSIGIL.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMFEATHERBOOTS.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMBANDOFTHEDRAGON.get()
        );

        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMAURA.get()
        );
        // Any new wearable item needs its own block like this one, or this method gives it no
        // curio capability.
        event.registerItem(
                CuriosCapability.ITEM,
                (stack, context) -> () -> stack,
                ModItems.ITEMCHAINREACTION.get()
        );

    }
}
