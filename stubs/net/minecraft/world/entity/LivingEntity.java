// Stand-in for the host (Minecraft 1.21.4): an entity with health, absorption, attributes and effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * A living entity whose attributes start at their defaults and whose health starts full, with
 * health and absorption kept as plain fields.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private float absorption;

    protected LivingEntity(Level level) {
        super(level);
        Attributes.ALL.forEach(a -> attributes.put(a, new AttributeInstance(a.value().getDefaultValue())));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0F, Math.min(getMaxHealth(), health));
    }

    public void heal(float amount) {
        if (health > 0F) setHealth(health + amount);
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public void setAbsorptionAmount(float amount) {
        absorption = (float) Math.max(0D, Math.min(getAttributeValue(Attributes.MAX_ABSORPTION), amount));
    }

    /** Posts LivingIncomingDamageEvent, as the game does; then takes its amount off absorption first, then off health. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Only the event can change the amount here: armour, resistance, invulnerability time and
        // death handling are left out, unlike the game.
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        float absorbed = Math.min(absorption, event.getAmount());
        absorption -= absorbed;
        setHealth(health - (event.getAmount() - absorbed));
        return true;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0F;
    }

    /** Keeps the very instance it is given, as the game does. */
    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect of the same kind, where the game merges the new one into the
        // instance it already holds.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    /** Host part. */
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    /** Host part: one tick of the active effects; ended ones go. */
    public void tickEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
