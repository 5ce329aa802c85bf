// The example: does the host's part (loads the mod as a client with its integrated server, makes a level with a
// player and a zombie, posts what the game would post) and prints what the mod computes.
import java.util.ArrayList;
import java.util.List;

import net.melviza.nanohsbaubles.NanohsbaublesMod;
import net.melviza.nanohsbaubles.event.ClientEvents;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NanohsbaublesModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import top.theillusivec4.curios.api.CuriosApi;

public class NanohsbaublesExample {
    public static void main(String[] args) {
        // Loads the mod as the client, so its constructor adds the key binding listener on top of
        // the registers, config and networking.
        ModLoader.load(NanohsbaublesMod.class, Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        level.addFreshEntity(player);
        // The client's player is the same entity as the level's, so what the client does and what
        // the server computes concern one player.
        Minecraft.getInstance().player = player;
        Zombie zombie = new Zombie(level);
        level.addFreshEntity(zombie);

        System.out.println("Creative tab:");
        for (ItemStack stack : NanohsbaublesModTabs.CREATIVE_TAB_NANOHS_BAUBLES.get().getDisplayItems()) {
            // Each tab entry's display name is looked up from its registry id, e.g. namespace ns
            // and path p give the key item.ns.p.
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            System.out.println("  " + Component.translatable("item." + id.getNamespace() + "." + id.getPath()).getString());
        }

        ItemStack heart = new ItemStack(ModItems.ITEMGOLDENHEART.get());
        List<Component> tooltip = new ArrayList<>();
        // The EMPTY context and NORMAL flag ask for the plain tooltip with no level data and no
        // advanced lines.
        heart.getItem().appendHoverText(heart, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        System.out.println("Golden Heart tooltip:");
        tooltip.forEach(line -> System.out.println("  " + line.getString()));

        // Puts the heart into the Curios charm slot; orElseThrow stops the example if the player
        // has no Curios inventory.
        CuriosApi.getCuriosInventory(player).orElseThrow().setStackInSlot("charm", heart);
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(zombie, level.damageSources().playerAttack(player)));
        System.out.println("Wearing the Golden Heart, after one kill: absorption " + player.getAbsorptionAmount());

        // The key click comes before the client tick so the tick's handling finds the press
        // waiting; the fireball count is read right after.
        ClientEvents.CAST_ABILITY_KEY.click();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        long fireballs = level.getEntities().stream().filter(e -> e instanceof SmallFireball).count();
        System.out.println("After one press of the cast key: " + fireballs + " small fireball(s) in the level");
    }
}
