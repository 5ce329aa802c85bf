/*
 * Declares the mod's 21 items in a single deferred item register under the nanohsbaubles
 * namespace. Each public constant is a DeferredItem handle whose item is created only when
 * REGISTRY fires. The shared register helper passes fresh default Item.Properties to each item's
 * constructor. Other code, such as CuriosCompat, reads the items through get() once registration
 * is done.
 */
package net.melviza.nanohsbaubles.init;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.melviza.nanohsbaubles.item.ItemAnvilSigil;
import net.melviza.nanohsbaubles.item.ItemAura;
import net.melviza.nanohsbaubles.item.ItemBandOfTheDragon;
import net.melviza.nanohsbaubles.item.ItemBaubleOfLiving;
import net.melviza.nanohsbaubles.item.ItemBeltOfInsight;
import net.melviza.nanohsbaubles.item.ItemBeltOfLuck;
import net.melviza.nanohsbaubles.item.ItemBerserkersPendant;
import net.melviza.nanohsbaubles.item.ItemChainReaction;
import net.melviza.nanohsbaubles.item.ItemCombatStimulant;
import net.melviza.nanohsbaubles.item.ItemDoubleABattery;
import net.melviza.nanohsbaubles.item.ItemEmberheartPendant;
import net.melviza.nanohsbaubles.item.ItemFeatherBoots;
import net.melviza.nanohsbaubles.item.ItemFinalGambit;
import net.melviza.nanohsbaubles.item.ItemGoldenHeart;
import net.melviza.nanohsbaubles.item.ItemLeftovers;
import net.melviza.nanohsbaubles.item.ItemMoltenRing;
import net.melviza.nanohsbaubles.item.ItemReflexLoop;
import net.melviza.nanohsbaubles.item.ItemRingOfResources;
import net.melviza.nanohsbaubles.item.ItemTurtleShellCharm;
import net.melviza.nanohsbaubles.item.ItemValorPendant;
import net.melviza.nanohsbaubles.item.ItemVengeanceCore;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public ModItems() {
    }

    /**
     * This field is declared above the item constants because static fields initialize in order.
     * If it came below them, register would see a null REGISTRY and class loading would fail.
     */
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("nanohsbaubles");


    /**
     * The string is the registry path, so this item becomes nanohsbaubles:goldenheart; each name
     * must be lowercase and unique within REGISTRY.
     */
    public static final DeferredItem<Item> ITEMGOLDENHEART = register("goldenheart", ItemGoldenHeart::new);
    public static final DeferredItem<Item> ITEMBELTOFINSIGHT = register("beltofinsight", ItemBeltOfInsight::new);
    public static final DeferredItem<Item> ITEMBELTOFLUCK = register("beltofluck", ItemBeltOfLuck::new);
    public static final DeferredItem<Item> ITEMDOUBLEABATTERY = register("doubleabattery", ItemDoubleABattery::new);
    public static final DeferredItem<Item> ITEMEMBERHEARTPENDANT = register("emberheartpendant", ItemEmberheartPendant::new);
    public static final DeferredItem<Item> ITEMLEFTOVERS = register("leftovers", ItemLeftovers::new);
    public static final DeferredItem<Item> ITEMREFLEXLOOP = register("reflexloop", ItemReflexLoop::new);
    public static final DeferredItem<Item> ITEMRINGOFRESOURCES = register("ringofresources", ItemRingOfResources::new);
    public static final DeferredItem<Item> ITEMTURTLESHELLCHARM = register("turtleshellcharm", ItemTurtleShellCharm::new);
    public static final DeferredItem<Item> ITEMVALORPENDANT = register("valorpendant", ItemValorPendant::new);
    public static final DeferredItem<Item> ITEMFINALGAMBIT = register("finalgambit", ItemFinalGambit::new);
    public static final DeferredItem<Item> ITEMVENGEANCECORE = register("vengeancecore", ItemVengeanceCore::new);
    public static final DeferredItem<Item> ITEMANVILSIGIL = register("anvilsigil", ItemAnvilSigil::new);
    public static final DeferredItem<Item> ITEMFEATHERBOOTS = register("featherboots", ItemFeatherBoots::new);
    public static final DeferredItem<Item> ITEMBANDOFTHEDRAGON = register("bandofthedragon", ItemBandOfTheDragon::new);
    public static final DeferredItem<Item> ITEMAURA = register("aura", ItemAura::new);
    public static final DeferredItem<Item> ITEMCHAINREACTION = register("chainreaction", ItemChainReaction::new);
    public static final DeferredItem<Item> ITEMCOMBATSTIMULANT = register("combatstimulant", ItemCombatStimulant::new);
    public static final DeferredItem<Item> ITEMBAUBLEOFLIVING = register("baubleofliving", ItemBaubleOfLiving::new);
    public static final DeferredItem<Item> ITEMBERSERKERSPENDANT = register("berserkerspendant", ItemBerserkersPendant::new);
    public static final DeferredItem<Item> ITEMMOLTENRING = register("moltenring", ItemMoltenRing::new);

    /**
     * The factory receives the Properties built here, so every item starts from default properties
     * unless its own constructor changes them.
     */
    private static <I extends Item> DeferredItem<I> register(final String name, final Function<Item.Properties, ? extends I> supplier) {
        // registerItem stores the factory, and no item is built until REGISTRY has been added to
        // an event bus and the item registry event fires.
        return REGISTRY.registerItem(name, supplier, new Item.Properties());
    }
}
