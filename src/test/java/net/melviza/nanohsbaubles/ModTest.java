/*
 * Base for the mod tests, rebuilt before each test so no level or entity carries over. The
 * client's Minecraft instance is shared, so its player is reassigned on every load. Helpers fill
 * and empty Curios slots on the player, post events on the NeoForge bus, advance the level by
 * whole ticks, build damage sources and look up items. Subclasses use these to drive the mod's
 * handlers.
 */
package net.melviza.nanohsbaubles;

import java.util.ArrayList;
import java.util.List;

import net.melviza.nanohsbaubles.init.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeEach;
import top.theillusivec4.curios.api.CuriosApi;

/** Loads the mod as a client with its integrated server, with a level holding a player and a zombie. */
abstract class ModTest {
    ModLoader loader;
    ServerLevel level;
    Player player;
    Zombie zombie;

    @BeforeEach
    void loadMod() {
        loader = ModLoader.load(NanohsbaublesMod.class, Dist.CLIENT);
        level = new ServerLevel();
        player = spawn(new Player(level), 0);
        // Set before any test code runs, so client-side handlers that read Minecraft's player act
        // on the same player the server level holds.
        Minecraft.getInstance().player = player;
        zombie = spawn(new Zombie(level), 1);
    }

    <T extends Entity> T spawn(T entity, double x) {
        // Only x varies, so the player at 0 and the zombie at 1 stand one block apart on one line.
        entity.setPos(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Puts the item on the player in a slot of its own, as Curios does, and gives the worn stack. */
    ItemStack wear(DeferredItem<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        setSlot(item, stack);
        return stack;
    }

    void takeOff(DeferredItem<Item> item) {
        setSlot(item, ItemStack.EMPTY);
    }

    void setSlot(DeferredItem<Item> slot, ItemStack stack) {
        // The slot is found by the item's registry path, so wear, takeOff and setSlot for one item
        // all address the same slot.
        CuriosApi.getCuriosInventory(player).orElseThrow().setStackInSlot(slot.getId().getPath(), stack);
    }

    <E extends Event> E post(E event) {
        // Hands back the posted event, so a test can read what handlers changed on it.
        return NeoForge.EVENT_BUS.post(event);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    DamageSource hitBy(Entity direct, Entity causing) {
        // The message id is fixed to "mob". The direct and causing entities can differ, for
        // example a projectile as direct and its shooter as causing.
        return new DamageSource("mob", direct, causing);
    }

    /** Every item that ModItems registers. */
    static List<DeferredItem<?>> allItems() throws IllegalAccessException {
        List<DeferredItem<?>> items = new ArrayList<>();
        // getFields lists public fields only. field.get(null) reads static fields; a public
        // instance field here would make it throw NullPointerException. Fields that hold anything
        // other than a DeferredItem are skipped.
        for (var field : ModItems.class.getFields()) {
            if (field.get(null) instanceof DeferredItem<?> holder) items.add(holder);
        }
        return items;
    }

    static Item item(String id) {
        // A malformed id gives null from tryParse, then an empty lookup, so orElseThrow fails
        // instead of returning an item. An id without a colon is looked up in the minecraft
        // namespace.
        return BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.tryParse(id)).orElseThrow().value();
    }
}
