/*
 * Registers one creative-mode tab in the "nanohsbaubles" namespace with a translatable title, a
 * golden heart icon, a search bar and twelve items in a fixed order.
 */
package net.melviza.nanohsbaubles.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NanohsbaublesModTabs {
	/**
	 * Deferred register for tabs; its entries are created only when the register is processed, not
	 * when this class loads.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
			"nanohsbaubles");
	/**
	 * The icon and displayItems are both lambdas, so the ModItems holders are resolved only when
	 * the tab is built or shown, after the items exist.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB_NANOHS_BAUBLES = REGISTRY.register(
			"creative_tab_nanohs_baubles",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.nanohsbaubles.creative_tab_nanohs_baubles"))
					.icon(() -> new ItemStack(ModItems.ITEMGOLDENHEART.get())).withSearchBar().displayItems((parameters, tabData) -> {
						// Items appear in the tab in exactly this accept order, and any item not
						// listed here is absent from the tab.
						tabData.accept(ModItems.ITEMGOLDENHEART.get());
						tabData.accept(ModItems.ITEMBELTOFINSIGHT.get());
						tabData.accept(ModItems.ITEMBELTOFLUCK.get());
						tabData.accept(ModItems.ITEMDOUBLEABATTERY.get());
						tabData.accept(ModItems.ITEMEMBERHEARTPENDANT.get());
						tabData.accept(ModItems.ITEMLEFTOVERS.get());
						tabData.accept(ModItems.ITEMREFLEXLOOP.get());
						tabData.accept(ModItems.ITEMRINGOFRESOURCES.get());
						tabData.accept(ModItems.ITEMTURTLESHELLCHARM.get());
						tabData.accept(ModItems.ITEMVALORPENDANT.get());
						tabData.accept(ModItems.ITEMFINALGAMBIT.get());
						tabData.accept(ModItems.ITEMVENGEANCECORE.get());
					}).build());
}
