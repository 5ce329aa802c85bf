/*
 * Defines the server-side configuration spec that holds the balance values for each bauble, and
 * exposes both the spec and its value holders as static fields. The static initializer passes a
 * new builder to the private Server constructor. That constructor defines every option in order
 * inside a single "server" section, and the builder then returns the spec paired with the Server
 * instance. Every numeric option is range-checked by the spec. The two item-list options are plain
 * strings.
 */
package net.melviza.nanohsbaubles.init;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds the static pair built below; callers only read the two fields, which the static block sets
 * once.
 */
public class NBConfig {
    /**
     * Typed value holders read by gameplay code; it and SERVER_SPEC come from the same builder
     * call, so each holder belongs to that spec.
     */
    public static final Server SERVER;
    /**
     * Spec built from the same definitions, carrying the keys, comments, defaults and ranges that
     * the SERVER holders are bound to.
     */
    public static final ModConfigSpec SERVER_SPEC;

    static {
        // configure calls Server::new with the new builder and then builds the spec, so every
        // Server field is assigned before the spec exists; the pair carries both.
        final Pair<Server, ModConfigSpec> specPair =
                new ModConfigSpec.Builder().configure(Server::new);
        // The left side is the Server instance and the right side is the spec; the pair is typed,
        // so swapping them would not compile.
        SERVER = specPair.getLeft();
        SERVER_SPEC = specPair.getRight();
    }

    /**
     * Groups all option holders; the constructor is private, so the only instance is the one
     * created through configure above.
     */
    public static class Server {
        //General
        public final ModConfigSpec.DoubleValue emberheartHealPerSecondOnFire;
        /**
         * Integer amount from 0 to 20, default 1; 0 is allowed and turns the effect off.
         */
        public final ModConfigSpec.IntValue leftoversFoodPerAdd;
        public final ModConfigSpec.DoubleValue beltOfLuckXpReduction;
        /**
         * Stored as an int rather than a boolean; the 0 to 1 range allows only those two values,
         * and the default is 1.
         */
        public final ModConfigSpec.IntValue luckAffectsCrit;
        public final ModConfigSpec.DoubleValue beltOfInsightXpGain;
        //Final Gambit
        public final ModConfigSpec.DoubleValue finalGambitHPReduction;
        /**
         * By the option comment's convention (.3 = 1.3x), the default 0.5 stands for 1.5x; the
         * range allows up to 100.
         */
        public final ModConfigSpec.DoubleValue finalGambitDamageMultiplier;
        /**
         * Follows the same convention and range as the damage multiplier above.
         */
        public final ModConfigSpec.DoubleValue finalGambitSpeedMultiplier;
        //Reflex Loop
        public final ModConfigSpec.ConfigValue<String> reflexLoopProjectileItemList;
        /**
         * Given the 0 to 1 range, the "%" options in this class are fractions: the default 0.1
         * means a 10% chance.
         */
        public final ModConfigSpec.DoubleValue reflexLoopCatchChance;
        //Ring Of Resources
        public final ModConfigSpec.ConfigValue<String> ringOfResourcesItems;
        /**
         * Chance for the ring itself to drop, default 0.001, which is 1 in 1000.
         */
        public final ModConfigSpec.DoubleValue ringOfResourcesDropChance;
        /**
         * Separate chance for an item drop, default 0.01, which is 1 in 100; each of these two
         * values can be set to 0 on its own.
         */
        public final ModConfigSpec.DoubleValue ringOfResourcesItemDropChance;
        //Golden Heart
        public final ModConfigSpec.DoubleValue goldenHeartMaxAbsorption;
        //Valor Pendant
        public final ModConfigSpec.DoubleValue valorPendantEffectChance;
        //Vengeance Core
        public final ModConfigSpec.DoubleValue vengeanceCoreStorePercent;
        //Anvil Sigil
        public final ModConfigSpec.IntValue anvilSigilRepairPerCycle;
        //Double A Battery
        public final ModConfigSpec.DoubleValue doubleADamagePercent;
        /**
         * Fraction from 0 to 1; the default 0.25 is one strike in four.
         */
        public final ModConfigSpec.DoubleValue doubleAStrikeChance;
        //Aura
        public final ModConfigSpec.DoubleValue auraDamagePercent;
        /**
         * The lower bound of 1.0 keeps the radius from being set to zero or below; the upper bound
         * is 20 blocks.
         */
        public final ModConfigSpec.DoubleValue auraRadius;
        //Chain Reaction
        public final ModConfigSpec.DoubleValue chainReactionRadius;
        //Berserker's Pendant
        public final ModConfigSpec.DoubleValue berserkersPendantMaxRage;
        /**
         * With the defaults of 12 per hit and a maximum of 100, eight hits give 96 and the ninth
         * is clamped to 100 by the pendant's setter.
         */
        public final ModConfigSpec.DoubleValue berserkersPendantRagePerHit;
        /**
         * Per-second value; the pendant divides it by 20 for each decay step, so the default 5.0
         * removes 0.25 rage per step.
         */
        public final ModConfigSpec.DoubleValue berserkersPendantRageDecayPerSecond;
        /**
         * Integer ticks from 0 to 12000; 0 means decay is not held back at all after an attack.
         */
        public final ModConfigSpec.IntValue berserkersPendantDecayDelayTicks;
        /**
         * Range 0 to 10; by the option comment, the default 0.5 means 50% more damage at full
         * rage.
         */
        public final ModConfigSpec.DoubleValue berserkersPendantMaxDamageBonus;
        //Molten Ring
        public final ModConfigSpec.DoubleValue moltenRingDamageMultiplier;

        /**
         * Every define call must run between push and pop so that each key lands under "server";
         * the fields are final, so each must be assigned exactly once here.
         */
        private Server(ModConfigSpec.Builder builder) {
            // Opens the "server" section; the comment set just before push is attached to that
            // section.
            builder
                    .comment("Gameplay / balance options enforced by the server")
                    .push("server");

            // -------- GENERAL --------
            emberheartHealPerSecondOnFire = builder
                    .comment("Heal per second while on fire (0 to disable)")
                    .defineInRange(
                            "emberheartHealPerSecondOnFire",
                            1.0D,
                            0.0D,
                            20.0D
                    );

            // The comment names a 3-second (60-tick) interval, but the value alone is only the
            // amount added each time.
            leftoversFoodPerAdd = builder
                    .comment("Food value to add per 3 seconds or 60 ticks.")
                    .defineInRange(
                            "leftoversFoodPerAdd",
                            1,
                            0,
                            20
                    );

            // Capped at 1.0, unlike the insight multiplier below, which may go up to 20.
            beltOfLuckXpReduction = builder
                    .comment("Experience reduction multiplier.")
                    .defineInRange(
                            "beltOfLuckXpReduction",
                            0.5D,
                            0.0D,
                            1D
                    );

            luckAffectsCrit = builder
                    .comment("Luck stat boosts critical chance. 0 = no, 1 = yes.")
                    .defineInRange(
                            "luckAffectsCrit",
                            1,
                            0,
                            1
                    );

            // Default 1.5 with a range of 0 to 20, so values below 1 are accepted even though the
            // option is named a gain.
            beltOfInsightXpGain = builder
                    .comment("Experience gain multiplier.")
                    .defineInRange(
                            "beltOfInsightXpGain",
                            1.5D,
                            0.0D,
                            20D
                    );

            // -------- FINAL GAMBIT --------
            finalGambitHPReduction = builder
                    .comment("Final Gambit HP Reduction Multiplier.")
                    .defineInRange(
                            "finalGambitHPReduction",
                            0.75D,
                            0.0D,
                            0.99D
                    );

            // Default 0.5 with a range of 0 to 100; 0 is allowed, which by the comment's
            // convention means 1x.
            finalGambitDamageMultiplier = builder
                    .comment("Final Gambit Damage Multiplier. .3 = 1.3x")
                    .defineInRange(
                            "finalGambitDamageMultiplier",
                            0.5D,
                            0.0D,
                            100.0D
                    );

            // Same default and range as the damage multiplier, so the two can be tuned
            // independently within identical bounds.
            finalGambitSpeedMultiplier = builder
                    .comment("Final Gambit Speed Multiplier. .3 = 1.3x")
                    .defineInRange(
                            "finalGambitSpeedMultiplier",
                            0.5D,
                            0.0D,
                            100.0D
                    );

            // -------- REFLEX LOOP --------
            reflexLoopProjectileItemList = builder
                    .comment("Comma separated list of projectiles that can be added.")
                    .define(
                            "reflexLoopProjectileItemList",
                            "minecraft:arrow"
                    );

            // Default 0.1 in the 0 to 1 fraction range; 1 would mean every projectile.
            reflexLoopCatchChance = builder
                    .comment("% chance to catch projectile.")
                    .defineInRange(
                            "reflexLoopCatchChance",
                            0.1D,
                            0.0D,
                            1D
                    );

            // -------- RING OF RESOURCES --------
            ringOfResourcesItems = builder
                    .comment("Comma separated list of items that the ring can generate with.")
                    .define(
                            "ringOfResourcesItems",
                            "minecraft:diamond,minecraft:iron_ingot,minecraft:emerald,minecraft:coal"
                    );

            // Very low default; raising it to 1 would drop a ring on every kill.
            ringOfResourcesDropChance = builder
                    .comment("% chance to generate a ring on kill. 0 to disable.")
                    .defineInRange(
                            "ringOfResourcesDropChance",
                            0.001D,
                            0.0D,
                            1D
                    );

            // Tenfold the ring's own drop chance by default; both values share the 0 to 1 range.
            ringOfResourcesItemDropChance = builder
                    .comment("% chance for ring to generate an item on kill. 0 to disable.")
                    .defineInRange(
                            "ringOfResourcesItemDropChance",
                            0.01D,
                            0.0D,
                            1D
                    );

            // -------- GOLDEN HEART --------
            goldenHeartMaxAbsorption = builder
                    .comment("Max absorption hearts for Golden Heart")
                    .defineInRange(
                            "goldenHeartMaxAbsorption",
                            10.0D,
                            0.0D,
                            50.0D
                    );

            // -------- VALOR PENDANT --------
            valorPendantEffectChance = builder
                    .comment("% chance for a positive potion effect to be added. 0 to disable.")
                    .defineInRange(
                            "valorPendantEffectChance",
                            0.1D,
                            0.0D,
                            1D
                    );

            // -------- VENGEANCE CORE --------
            vengeanceCoreStorePercent = builder
                    .comment("% of incoming damage stored on vengeance core.")
                    .defineInRange(
                            "vengeanceCoreStorePercent",
                            0.1D,
                            0.0D,
                            1D
                    );

            // -------- ANVIL SIGIL --------
            anvilSigilRepairPerCycle = builder
                    .comment("How much durability is restored per cycle. Also experience drain. 0 to disable.")
                    .defineInRange(
                            "anvilSigilRepairPerCycle",
                            10,
                            0,
                            100
                    );

            // -------- DOUBLE A BATTERY --------
            doubleADamagePercent = builder
                    .comment("% of event damage lightning will deal.")
                    .defineInRange(
                            "doubleADamagePercent",
                            0.10D,
                            0.0D,
                            1D
                    );

            // Checked separately from the damage share above, so one controls how often lightning
            // strikes and the other how hard.
            doubleAStrikeChance = builder
                    .comment("% chance for an attacked entity to be struck by lightning.")
                    .defineInRange(
                            "doubleAStrikeChance",
                            0.25D,
                            0.0D,
                            1D
                    );

            // -------- AURA --------
            auraDamagePercent = builder
                    .comment("% of the player's attack damage Aura will deal per tick cycle.")
                    .defineInRange(
                            "auraDamagePercent",
                            0.20D,
                            0.0D,
                            1D
                    );

            // Default 3 blocks within the 1 to 20 range.
            auraRadius = builder
                    .comment("Radius in blocks of Aura AoE damage.")
                    .defineInRange(
                            "auraRadius",
                            3.0D,
                            1.0D,
                            20.0D
                    );

            // Same 1 to 20 block range as the aura radius, with a default of 5.
            chainReactionRadius = builder
                    .comment("Radius in blocks of Chain Reaction overflow damage.")
                    .defineInRange(
                            "chainReactionRadius",
                            5.0D,
                            1.0D,
                            20.0D
                    );

            // The lower bound of 1.0 keeps the pendant's clamp ceiling above its floor of 0, so
            // the clamp range is never empty or inverted.
            berserkersPendantMaxRage = builder
                    .comment("Maximum rage stored by Berserker's Pendant.")
                    .defineInRange(
                            "berserkersPendantMaxRage",
                            100.0D,
                            1.0D,
                            1000.0D
                    );

            // 0 is allowed, in which case attacks add no rage.
            berserkersPendantRagePerHit = builder
                    .comment("Rage gained when attacking with Berserker's Pendant equipped.")
                    .defineInRange(
                            "berserkersPendantRagePerHit",
                            12.0D,
                            0.0D,
                            1000.0D
                    );

            // 0 is allowed, in which case stored rage never decays.
            berserkersPendantRageDecayPerSecond = builder
                    .comment("Rage lost per second after Berserker's Pendant decay delay.")
                    .defineInRange(
                            "berserkersPendantRageDecayPerSecond",
                            5.0D,
                            0.0D,
                            1000.0D
                    );

            // Compared with the number of ticks elapsed since the last recorded attack; the
            // default 60 is three seconds at 20 ticks per second.
            berserkersPendantDecayDelayTicks = builder
                    .comment("Ticks after attacking before Berserker's Pendant rage starts decaying.")
                    .defineInRange(
                            "berserkersPendantDecayDelayTicks",
                            60,
                            0,
                            12000
                    );

            // Upper bound of 10, which by the comment's convention means up to 1000% more damage
            // at full rage.
            berserkersPendantMaxDamageBonus = builder
                    .comment("Damage bonus at full Berserker's Pendant rage. 0.5 = 50% more damage.")
                    .defineInRange(
                            "berserkersPendantMaxDamageBonus",
                            0.5D,
                            0.0D,
                            10.0D
                    );

            // -------- MOLTEN RING --------
            moltenRingDamageMultiplier = builder
                    .comment("Molten Ring damage multiplier against burning targets.")
                    .defineInRange(
                            "moltenRingDamageMultiplier",
                            1.25D,
                            1.0D,
                            10.0D
                    );

            // Closes the section opened at the start; push and pop must stay paired so the
            // builder's path is back at the root when the spec is built.
            builder.pop();
        }
    }
}
