// Stand-in for the host (Minecraft 1.21.4): the status effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Bare holders with no registry entry or behaviour, unlike the game's registered effects.
     */
    public static final Holder<MobEffect> MOVEMENT_SPEED = new Holder.Reference<>(new MobEffect());
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = new Holder.Reference<>(new MobEffect());
    public static final Holder<MobEffect> DIG_SPEED = new Holder.Reference<>(new MobEffect());
    public static final Holder<MobEffect> DAMAGE_BOOST = new Holder.Reference<>(new MobEffect());
    public static final Holder<MobEffect> REGENERATION = new Holder.Reference<>(new MobEffect());
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = new Holder.Reference<>(new MobEffect());

    private MobEffects() {
    }
}
