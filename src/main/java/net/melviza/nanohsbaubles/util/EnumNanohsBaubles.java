/*
 * Ties each bauble constant to a supplier of its registered item. The supplier is called again on
 * every use, so no item is stored in the enum. Lookups and identity checks go through that
 * supplier.
 */
package net.melviza.nanohsbaubles.util;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.melviza.nanohsbaubles.init.ModItems;

public enum EnumNanohsBaubles {
    BELTOFINSIGHT(ModItems.ITEMBELTOFINSIGHT),
    BELTOFLUCK(ModItems.ITEMBELTOFLUCK),
    DOUBLEABATTERY(ModItems.ITEMDOUBLEABATTERY),
    EMBERHEARTPENDANT(ModItems.ITEMEMBERHEARTPENDANT),
    FINALGAMBIT(ModItems.ITEMFINALGAMBIT),
    GOLDENHEART(ModItems.ITEMGOLDENHEART),
    LEFTOVERS(ModItems.ITEMLEFTOVERS),
    REFLEXLOOP(ModItems.ITEMREFLEXLOOP),
    RINGOFRESOURCES(ModItems.ITEMRINGOFRESOURCES),
    TURTLESHELLCHARM(ModItems.ITEMTURTLESHELLCHARM),
    VALORPENDANT(ModItems.ITEMVALORPENDANT),
    VENGEANCECORE(ModItems.ITEMVENGEANCECORE),
    ANVILSIGIL(ModItems.ITEMANVILSIGIL),
    COMBATSTIMULANT(ModItems.ITEMCOMBATSTIMULANT);

    /**
     * Resolved on each call to get or matches, never cached here.
     */
    private final Supplier<? extends Item> ref;

    EnumNanohsBaubles(Supplier<? extends Item> ref) {
        this.ref = ref;
    }

    public Item get() {
        return ref.get();
    }

    public boolean matches(Item item) {
        // Identity comparison, so it is true only for the exact registered item instance that the
        // supplier returns.
        return item == ref.get();
    }
}
