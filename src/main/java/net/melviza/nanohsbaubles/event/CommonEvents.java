/*
 * Applies the server-side effects of worn items by listening to game events. Each handler uses
 * NBUtils.isWearing to check for an item, then changes the event, the player or nearby entities,
 * using chances and amounts from NBConfig.SERVER. Most handlers return early on the client side.
 * Some state is shared across calls in static fields: one Random for the chance rolls, two maps
 * keyed by player UUID that track totem replacements and their cooldown and are cleared on logout,
 * and a flag that hurtByBauble sets while it deals damage. onHurt and onPlayerTick both send area
 * damage through hurtByBauble, so that damage comes back into onHurt without getting any attack
 * bonuses.
 */
package net.melviza.nanohsbaubles.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.melviza.nanohsbaubles.ability.AbilityHandler;
import net.melviza.nanohsbaubles.init.ModItems;
import net.melviza.nanohsbaubles.init.NBConfig;
import net.melviza.nanohsbaubles.item.ItemBerserkersPendant;
import net.melviza.nanohsbaubles.util.NBUtils;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Contains all events called only on Common (i.e. server-side events).
 * <p>
 * Any events that may be called on either side should be in this class, but
 * remember to check if the world is remote if it has side-specific logic.
 */
@EventBusSubscriber(modid = "nanohsbaubles")
public class CommonEvents {

    /**
     * The only generator behind every chance roll here. Each roll compares a configured chance
     * against nextDouble(), which lies in [0,1), so a chance of 0 never triggers and a chance of 1
     * always does.
     */
    private static final Random random = new Random();

    // Track totem use count per player: UUID -> number of replacements used in current cycle
    private static final Map<UUID, Integer> totemReplaceCount = new HashMap<>();
    // Track cooldown start time (server tick) per player
    private static final Map<UUID, Long> totemCooldownStart = new HashMap<>();

    /**
     * How many totems onTotemUse gives back before the cooldown starts. The count is kept per UUID
     * in totemReplaceCount.
     */
    private static final int TOTEM_MAX_USES = 3;
    private static final long TOTEM_COOLDOWN_TICKS = 12000L; // 10 minutes = 12000 ticks

    /**
     * Set while Chain Reaction or the Aura deals its own damage, so that onHurt does not take it for
     * a hit of the wearer's: it gets no attack bonuses and spreads no further.
     */
    private static boolean dealingBaubleDamage;

    /**
     * Runs on every living death. It continues only for kills that NBUtils.getKillerPlayer credits
     * to a player, and only on the server. The Golden Heart bonus and the dragon drop are checked
     * separately, so one kill can trigger both.
     */
    @SubscribeEvent
    public static void onLivingDeath(final LivingDeathEvent event) {
        final LivingEntity victim = event.getEntity();
        if (victim == null) {
            return;
        }

        // Any kill with no player killer ends here, so the dragon drop below also needs a player
        // kill.
        final Player killer = NBUtils.getKillerPlayer(event);
        if (killer == null) {
            return;
        }

        if (killer.level().isClientSide()) {
            return;
        }

        // ------------------
        // Golden Heart: absorption hearts
        // ------------------
        if (NBUtils.isWearing(killer, ModItems.ITEMGOLDENHEART.get())) {
            final float before = killer.getAbsorptionAmount();
            final float add = 1.0F;

            // Each kill adds one absorption point, capped at the configured maximum. For example,
            // with a maximum of 4.0 and a current 3.5, the result is 4.0. Absorption already above
            // the maximum, from an effect, is kept.
            final float next = (float) Math.max(before, Math.min(before + add, NBConfig.SERVER.goldenHeartMaxAbsorption.getAsDouble()));
            killer.setAbsorptionAmount(next);
        }

        // Rolls the drop chance without any effect
        if (NBConfig.SERVER.ringOfResourcesDropChance.getAsDouble() > random.nextDouble()) {
        }

        // ------------------
        // Special: EnderDragon always drops Band of the Dragon
        // ------------------
        if (victim instanceof EnderDragon) {
            // The band is spawned as its own entity at the dragon's position, not added to a drop
            // list.
            final ItemStack band = new ItemStack(ModItems.ITEMBANDOFTHEDRAGON.get());
            final ItemEntity drop = new ItemEntity(
                    victim.level(),
                    victim.getX(),
                    victim.getY(),
                    victim.getZ(),
                    band
            );

            victim.level().addFreshEntity(drop);
        }
    }

    /**
     * Adds to a victim's drops when the damage source's entity is a player. It makes two separate
     * rolls. The first may drop a new ring tagged with a random resource from the config list. The
     * second applies only while a ring is worn and may drop one item of the resource stored on
     * that ring.
     */
    @SubscribeEvent
    public static void onDropEvent(LivingDropsEvent e) {
        // Retrieve the Living Entity that caused the attack
        if (e.getSource().getEntity() instanceof Player player) {
            Level level = player.level();

            // Ring of resources item conversion chance
            if (NBConfig.SERVER.ringOfResourcesDropChance.getAsDouble() > random.nextDouble()) {
                final ItemStack ring = new ItemStack(ModItems.ITEMRINGOFRESOURCES.get());

                String csv = NBConfig.SERVER.ringOfResourcesItems.get();
                // Spaces are removed before splitting, so a list written as "a, b" gives the ids
                // "a" and "b".
                String[] items = csv.replace(" ", "").split(",");
                // Picks one id uniformly, so with three ids each has a one-in-three chance. The
                // fallback id is used only when the split array has no elements.
                String chosenId = items.length > 0 ? items[random.nextInt(items.length)] : "minecraft:iron_ingot";

                // Stores the id under "ResourceID", the same key the second roll below reads from
                // the worn ring.
                NBUtils.setStringData(ring, "ResourceID", chosenId);

                final ItemEntity drop = new ItemEntity(level, e.getEntity().getX(), e.getEntity().getY(), e.getEntity().getZ(), ring);
                e.getDrops().add(drop);
            }
            // Ring of resources resource conversion chance
            // Allows any mod to hook into this through the CSV
            if (NBUtils.isWearing(player, ModItems.ITEMRINGOFRESOURCES.get()) && NBConfig.SERVER.ringOfResourcesItemDropChance.getAsDouble() > random.nextDouble()) {
                // Only the ring returned by getFirstWornRing is read, so its stored id decides
                // which resource drops.
                final ItemStack wornRing = NBUtils.getFirstWornRing(player);
                if (wornRing != null && !wornRing.isEmpty()) {
                    final String resourceId = NBUtils.getStringData(wornRing, "ResourceID", "");
                    if (!resourceId.isEmpty()) {
                        // Each lookup step gives up without a message. An id that does not parse,
                        // is not registered, or makes an empty stack adds nothing.
                        final ResourceLocation rl = ResourceLocation.tryParse(resourceId);
                        if (rl != null) {
                            final Optional<Holder.Reference<Item>> holderOpt = BuiltInRegistries.ITEM.get(rl);
                            if (holderOpt.isPresent()) {
                                final Item item = holderOpt.get().value();
                                final ItemStack stack = new ItemStack(item);
                                if (!stack.isEmpty()) {
                                    final ItemEntity resourceDrop = new ItemEntity(level, e.getEntity().getX(), e.getEntity().getY(), e.getEntity().getZ(), stack);
                                    e.getDrops().add(resourceDrop);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales the orb's value in place before the player receives it. The result is rounded and is
     * never below 1. For example, an orb worth 3 with a factor of 1.5 becomes 5 (4.5 rounded up),
     * and an orb worth 1 with a factor of 0.2 stays at 1.
     */
    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp e) {
        final Player player = e.getEntity();
        if (player.level().isClientSide()) {
            return;
        }

        final ExperienceOrb orb = e.getOrb();
        if (NBUtils.isWearing(player, ModItems.ITEMBELTOFINSIGHT.get())) {
            // More experience to the player
            orb.value = Math.max(1, (int) Math.round(orb.value * NBConfig.SERVER.beltOfInsightXpGain.getAsDouble()));

        // Belt of Insight takes precedence over Belt of Luck if both are worn
        } else if (NBUtils.isWearing(player, ModItems.ITEMBELTOFLUCK.get())) {
            // Less experience to the player
            orb.value = Math.max(1, (int) Math.round(orb.value * NBConfig.SERVER.beltOfLuckXpReduction.getAsDouble()));
        } 
    }

    /**
     * Runs on damage before it is applied. When a player is hit, worn items may cancel the damage
     * or store part of it. When any other living entity is hit by a player, the attacker's worn
     * items raise the amount in a fixed order, then may add lightning and spread damage. Order
     * matters here: the Vengeance Core bonus is added before the Berserker's multiplier, so the
     * bonus is multiplied too, and Double A and Chain Reaction read the amount after all of those
     * changes.
     */
    @SubscribeEvent
    public static void onHurt(LivingIncomingDamageEvent e) {
        if (e.getEntity().level().isClientSide()) {
            return;
        }

        if (e.getEntity() instanceof Player player) {
            if (NBUtils.isWearing(player, ModItems.ITEMBANDOFTHEDRAGON.get())) {
                // getMsgId returns the damage type's message id, which is compared with three
                // fixed ids. Matching damage is cancelled outright, and nothing later in this
                // handler runs for it.
                final String dmgType = e.getSource().getMsgId();

                if ("magic".equals(dmgType) || "indirectMagic".equals(dmgType) || "dragonBreath".equals(dmgType)) {
                    e.setCanceled(true);
                    return;
                }
            }

            if (NBUtils.isWearing(player, ModItems.ITEMVENGEANCECORE.get())) {
                // The stored value is set, not added: it becomes the configured share of this hit.
                // For example, a hit of 8 with a share of 0.5 stores 4 and replaces any earlier
                // value. Storing happens before the Reflex Loop check, so a caught projectile
                // still stores damage.
                final ItemStack core = NBUtils.getVengeanceCore(player);
                NBUtils.setFloatData(
                        core,
                        "DamageStored",
                        (float) (e.getAmount() * NBConfig.SERVER.vengeanceCoreStorePercent.getAsDouble()));
            }

            if (NBUtils.isWearing(player, ModItems.ITEMREFLEXLOOP.get())) {
                // Only damage whose direct entity is a projectile can be caught. On success the
                // player gets one random item from NBUtils.getEntries and the damage is cancelled.
                // If no item can be resolved, the method returns without cancelling and the hit
                // still lands.
                if (e.getSource().getDirectEntity() instanceof Projectile && NBConfig.SERVER.reflexLoopCatchChance.getAsDouble() > random.nextDouble()) {
                    final List<String> entries = NBUtils.getEntries();
                    if (entries.isEmpty()) {
                        return;
                    }

                    // Entries are trimmed before parsing, so spaces around an id do not stop it
                    // from resolving.
                    final String chosen = entries.get(random.nextInt(entries.size())).trim();
                    final ResourceLocation id = ResourceLocation.tryParse(chosen);
                    if (id == null) {
                        return;
                    }

                    final Optional<Holder.Reference<Item>> opt = BuiltInRegistries.ITEM.get(id);
                    if (opt.isEmpty()) {
                        return;
                    }

                    final Item item = opt.get().value();
                    if (item == null || item == Items.AIR) {
                        return;
                    }

                    final ItemStack stackToGive = new ItemStack(item);
                    // If the inventory cannot hold the stack, the stack is dropped at the player
                    // instead.
                    if (!player.getInventory().add(stackToGive)) {
                        player.drop(stackToGive, false);
                    }

                    e.setCanceled(true);
                    return;
                }
            }
        } else if (e.getEntity() instanceof LivingEntity entity) {
            // Hits dealt through hurtByBauble skip this whole block, so Chain Reaction and Aura
            // damage does not spend the Vengeance Core store or add rage. The Double A lightning
            // damage has no causing entity, so it never matches the attacker test either.
            if (e.getSource().getEntity() instanceof Player attacker && !dealingBaubleDamage) {
                // ------------------
                // Vengeance Core: stored damage (bonus on hit)
                // ------------------
                if (NBUtils.isWearing(attacker, ModItems.ITEMVENGEANCECORE.get())) {
                    final ItemStack core = NBUtils.getVengeanceCore(attacker);
                    // The stored amount defaults to 0 when none is set. It is removed after each
                    // hit that reaches this point, so it is spent on a single hit.
                    final float bonusDamage = NBUtils.getFloatData(core, "DamageStored", 0.0F);

                    e.setAmount(e.getAmount() + bonusDamage);
                    NBUtils.removeData(core, "DamageStored");
                }

                // ------------------
                // Berserker's Pendant: rage increases damage, builds rage on hit
                // ------------------
                if (NBUtils.isWearing(attacker, ModItems.ITEMBERSERKERSPENDANT.get())) {
                    final ItemStack pendant = NBUtils.getBerserkersPendant(attacker);
                    final float rage = ItemBerserkersPendant.getRage(pendant);
                    final float maxRage = (float) NBConfig.SERVER.berserkersPendantMaxRage.getAsDouble();

                    // The bonus grows in line with rage. For example, a maximum bonus of 0.5 with
                    // 30 of 60 rage gives 0.25, so a hit of 10 becomes 12.5. If the maximum is 0
                    // or there is no rage, the amount is unchanged, which also avoids dividing by
                    // zero.
                    if (maxRage > 0.0F && rage > 0.0F) {
                        final float bonus = (float) NBConfig.SERVER.berserkersPendantMaxDamageBonus.getAsDouble() * (rage / maxRage);
                        e.setAmount(e.getAmount() * (1.0F + bonus));
                    }

                    // Rage is added after the bonus is applied, so each hit benefits only from
                    // rage built by earlier hits. The current game time is passed here and also to
                    // tickDecay in onPlayerTick.
                    ItemBerserkersPendant.addRage(
                            pendant,
                            attacker.level().getGameTime(),
                            (float) NBConfig.SERVER.berserkersPendantRagePerHit.getAsDouble()
                    );
                }

                // Molten Ring: Increased damage to burning enemies
                if (NBUtils.isWearing(attacker, ModItems.ITEMMOLTENRING.get()) && entity.isOnFire()) {
                    // Multiplies the amount already raised above. For example, 12.5 with a
                    // multiplier of 1.5 gives 18.75.
                    e.setAmount(e.getAmount() * (float) NBConfig.SERVER.moltenRingDamageMultiplier.getAsDouble());
                }

                // Double A Battery: Call down a lightning bolt onto enemies
                if (NBUtils.isWearing(attacker, ModItems.ITEMDOUBLEABATTERY.get()) && NBConfig.SERVER.doubleAStrikeChance.getAsDouble() > random.nextDouble()) {
                    // This cast holds because onHurt returns early on the client side.
                    final ServerLevel serverLevel = (ServerLevel) attacker.level();
                    final double x = entity.getX();
                    final double y = entity.getY();
                    final double z = entity.getZ();

                    final LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.EVENT);
                    if (lightning != null) {
                        lightning.moveTo(x, y, z);
                        // The bolt is visual only, so the damage comes from the hurtServer call
                        // below, not from the bolt.
                        lightning.setVisualOnly(true);
                        serverLevel.addFreshEntity(lightning);
                    }

                    // Lightning strike damage
                    final float baseAmount = e.getAmount();
                    // The extra damage is a share of the hit as changed so far. For example, 10
                    // with a share of 0.5 deals 5 more.
                    final float multiplier = (float) NBConfig.SERVER.doubleADamagePercent.getAsDouble();

                    entity.hurtServer(serverLevel, serverLevel.damageSources().lightningBolt(), baseAmount * multiplier);
                }

                // Chain Reaction: Overflow damage spreads to nearby mobs
                if (NBUtils.isWearing(attacker, ModItems.ITEMCHAINREACTION.get())) {
                    // Overflow is the part of the incoming amount above the target's current
                    // health. For example, a hit of 15 on a mob with 6 health leaves 9 to spread.
                    final float overflow = e.getAmount() - entity.getHealth();

                    if (overflow > 0.0F) {
                        final ServerLevel serverLevel = (ServerLevel) entity.level();
                        final double radius = NBConfig.SERVER.chainReactionRadius.getAsDouble();
                        final AABB box = entity.getBoundingBox().inflate(radius);

                        int hits = 0;
                        // Each nearby enemy takes the full overflow, not a share of it. The
                        // victim, the attacker, dead entities and mobs that are not Enemy are
                        // skipped and do not count toward the cap.
                        for (LivingEntity nearby : entity.level().getEntitiesOfClass(LivingEntity.class, box)) {
                            if (hits >= 10) {//Never hit more than ten mobs as a hard cap
                                break;
                            }
                            if (nearby == entity || nearby == attacker || !nearby.isAlive()) {
                                continue;
                            }
                            if (nearby instanceof Enemy) {
                                hurtByBauble(nearby, serverLevel, attacker, overflow);
                                hits++;
                            }
                        }
                    }
                }
            }
        }
    }

    /** Deals a bauble's own damage as the wearer's attack, which onHurt does not take for a hit. */
    private static void hurtByBauble(LivingEntity target, ServerLevel serverLevel, Player player, float amount) {
        // The flag is set only around this one call and is cleared in finally, so an exception
        // thrown during the damage does not leave later hits treated as bauble damage.
        dealingBaubleDamage = true;
        try {
            target.hurtServer(serverLevel, serverLevel.damageSources().playerAttack(player), amount);
        } finally {
            dealingBaubleDamage = false;
        }
    }

    @SubscribeEvent
    public static void onCrit(final CriticalHitEvent e) {
        final Player player = e.getEntity();
        if (player.level().isClientSide()) {
            return;
        }

        if (NBUtils.isWearing(player, ModItems.ITEMVALORPENDANT.get())) {
            if (NBConfig.SERVER.valorPendantEffectChance.getAsDouble() > random.nextDouble()) {
                // The player gets a copy of the chosen NBUtils.POTIONS entry, so the shared entry
                // keeps its full duration.
                player.addEffect(new MobEffectInstance(NBUtils.POTIONS.get(random.nextInt(NBUtils.POTIONS.size()))));
            }
        }

        // A config value of 1 lets the luck roll add crits; it never turns off a crit that the
        // game decided on. The chance is half the luck value, so a luck of 2 or more always crits.
        if (NBConfig.SERVER.luckAffectsCrit.getAsInt() == 1) {
            // The chance is compared with nextFloat() in [0,1). A luck of 0 or below never adds a
            // crit, and a luck of 1 gives a one-in-two chance.
            final float critLuckChance = (float) Objects.requireNonNull(player.getAttribute(Attributes.LUCK)).getValue() * 0.5F;
            if (critLuckChance > random.nextFloat()) e.setCriticalHit(true);
        }
    }

    @SubscribeEvent
    public static void onStruckByLightning(EntityStruckByLightningEvent e) {
        if (e.getEntity().level().isClientSide()) {
            return;
        }

        // A worn Double A Battery cancels the lightning strike for its wearer.
        if (e.getEntity() instanceof Player player) {
            if (NBUtils.isWearing(player, ModItems.ITEMDOUBLEABATTERY.get())) {
                e.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseTick(final LivingEntityUseItemEvent.Tick event) {
        if (event.getEntity() instanceof Player player) {
            if (!player.level().isClientSide()) {
                final ItemStack using = event.getItem();
                if (using.getItem() == Items.SHIELD) {
                    // Checking tickCount % 20 applies the effects once a second while the shield
                    // is in use. Each effect lasts 40 ticks, so they overlap and stay on for up to
                    // two seconds after blocking stops.
                    if (NBUtils.isWearing(player, ModItems.ITEMTURTLESHELLCHARM.get()) && player.tickCount % 20 == 0) {
                        // Apply effects as long as the shield is still being used
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 0, false, false, true));
                        // Amplifier 1 gives Slowness II, while the Regeneration above is at its
                        // first level.
                        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1, false, false, true));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        final Player player = event.getEntity();
        if (player == null) {
            return;
        }

        if (player.level().isClientSide()) {
            return;
        }

        // AbilityHandler.tick runs for every player on every server tick, whether or not any item
        // is worn.
        AbilityHandler.tick(player.getUUID());

        // ------------------
        // Berserker's Pendant: decay rage over time (if not recently hit)
        // ------------------
        if (NBUtils.isWearing(player, ModItems.ITEMBERSERKERSPENDANT.get())) {
            ItemBerserkersPendant.tickDecay(
                    NBUtils.getBerserkersPendant(player),
                    player.level().getGameTime()
            );
        }

        // The interval uses the player's own tickCount, so different players' cycles are not lined
        // up. For example, a food level of 18 with an amount of 4 becomes 20.
        if (NBUtils.isWearing(player, ModItems.ITEMLEFTOVERS.get()) && player.tickCount % 60 == 0) {
            final int currentFood = player.getFoodData().getFoodLevel();
            // This adds food every 3 seconds. The value passed to setFoodLevel is the current
            // level plus the configured amount, at most the game's maximum of 20.
            player.getFoodData().setFoodLevel(Math.min(20, currentFood + NBConfig.SERVER.leftoversFoodPerAdd.getAsInt()));
        }

        // Heals once a second while the wearer is on fire. heal fires LivingHealEvent, so a worn
        // Combat Stimulant raises this amount as well.
        if (NBUtils.isWearing(player, ModItems.ITEMEMBERHEARTPENDANT.get()) && player.tickCount % 20 == 0 && player.isOnFire()) {
            player.heal((float) NBConfig.SERVER.emberheartHealPerSecondOnFire.getAsDouble());
        }

        if (NBUtils.isWearing(player, ModItems.ITEMAURA.get()) && player.tickCount % 60 == 0) {
            final ServerLevel serverLevel = (ServerLevel) player.level();
            // The damage is a share of the wearer's attack damage attribute. For example, 8 with a
            // share of 0.25 deals 2 to each enemy every 3 seconds.
            final double damage = player.getAttributeValue(Attributes.ATTACK_DAMAGE) * NBConfig.SERVER.auraDamagePercent.getAsDouble();
            final double radius = NBConfig.SERVER.auraRadius.getAsDouble();

            final AABB box = player.getBoundingBox().inflate(radius);

            int hits = 0;
            // Hits up to ten enemies inside the enlarged box, in the order the level returns them.
            // Skipped entities do not count toward the cap.
            for (LivingEntity nearby : player.level().getEntitiesOfClass(LivingEntity.class, box)) {
                if (hits >= 10) {//Never hit more than ten mobs as a hard cap
                    break;
                }
                if (nearby == player || !nearby.isAlive()) {
                    continue;
                }
                if (nearby instanceof Enemy) {
                    hurtByBauble(nearby, serverLevel, player, (float) damage);
                    hits++;
                }
            }
        }

        // Every 5 seconds, each damaged armour piece loses up to the configured repair amount of
        // damage. The player loses that full amount of experience points per repaired piece, even
        // if the piece needed less. For example, a repair amount of 2 on three damaged pieces
        // costs 6 points. The check reads experienceProgress, the fraction of the way to the next
        // level, so a player sitting exactly on a level boundary gets no repair.
        if (NBUtils.isWearing(player, ModItems.ITEMANVILSIGIL.get()) && player.tickCount % 100 == 0) {
            for (final ItemStack item : player.getArmorSlots()) {
                if (item.getDamageValue() > 0 && player.experienceProgress > 0.0F) {
                    item.setDamageValue(Math.max(0, item.getDamageValue() - NBConfig.SERVER.anvilSigilRepairPerCycle.getAsInt()));
                    player.giveExperiencePoints(-NBConfig.SERVER.anvilSigilRepairPerCycle.getAsInt());
                }
            }
        }
    }

    /**
     * Leaves the fall distance unchanged and cuts the damage to a tenth, so a fall that would deal
     * 20 deals 2.
     */
    @SubscribeEvent
    public static void onFallDamage(final LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide()) {
                return;
            }
            if (NBUtils.isWearing(player, ModItems.ITEMFEATHERBOOTS.get())) {
                event.setDamageMultiplier(0.1F);
            }
        }
    }

    /**
     * Cancelling stops farmland from turning to dirt when a wearer lands on it.
     */
    @SubscribeEvent
    public static void onCropTrample(final BlockEvent.FarmlandTrampleEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide()) {
                return;
            }
            if (NBUtils.isWearing(player, ModItems.ITEMFEATHERBOOTS.get())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Raises every heal of a wearer by a quarter, so 4 becomes 5. This covers the Emberheart heal
     * and regeneration alike.
     */
    @SubscribeEvent
    public static void onHeal(final LivingHealEvent e) {
        if (e.getEntity() instanceof Player player) {
            if (player.level().isClientSide()) {
                return;
            }
            if (NBUtils.isWearing(player, ModItems.ITEMCOMBATSTIMULANT.get())) {
                e.setAmount(e.getAmount() * 1.25F);
            }
        }
    }

    /**
     * Gives back a totem after one is used, up to TOTEM_MAX_USES times, then stops replacing until
     * TOTEM_COOLDOWN_TICKS have passed since the last replacement. The event is never cancelled,
     * so the totem itself always works; only the replacement is held back.
     */
    @SubscribeEvent
    public static void onTotemUse(final LivingUseTotemEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide()) {
                return;
            }

            if (!NBUtils.isWearing(player, ModItems.ITEMBAUBLEOFLIVING.get())) {
                return;
            }

            UUID id = player.getUUID();

            // Current use count
            int uses = totemReplaceCount.getOrDefault(id, 0);
            // Example: three replacements bring uses to 3, and the third records its game time,
            // say 5000. A use at 12000 sees 7000 ticks elapsed and gets nothing. A use at 17000 or
            // later resets the count and gets a totem.
            if (uses >= TOTEM_MAX_USES) {
                // On cooldown?
                long elapsed = player.level().getGameTime() - totemCooldownStart.getOrDefault(id, 0L);
                if (elapsed < TOTEM_COOLDOWN_TICKS) {
                    return;
                }
                // Cooldown expired, reset counter
                uses = 0;
                totemCooldownStart.remove(id);
            }

            // Replace item in the hand that held it
            player.setItemInHand(event.getHandHolding(), new ItemStack(Items.TOTEM_OF_UNDYING));
            uses++;
            totemReplaceCount.put(id, uses);

            if (uses >= TOTEM_MAX_USES) {
                totemCooldownStart.put(id, player.level().getGameTime());
            }
        }
    }

    /**
     * Removes both entries for the player who left, so the count and any running cooldown start
     * fresh on the next login.
     */
    @SubscribeEvent
    public static void onPlayerLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.getEntity().getUUID();
        totemReplaceCount.remove(id);
        totemCooldownStart.remove(id);
    }
}
