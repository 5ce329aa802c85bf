// Stand-in for the host (Minecraft 1.21.4): the attributes the mod changes, with a player's defaults.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder.Reference<>(new Attribute(20.0D));
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder.Reference<>(new Attribute(1.0D));
    public static final Holder<Attribute> ATTACK_SPEED = new Holder.Reference<>(new Attribute(4.0D));
    public static final Holder<Attribute> LUCK = new Holder.Reference<>(new Attribute(0.0D));
    public static final Holder<Attribute> MAX_ABSORPTION = new Holder.Reference<>(new Attribute(0.0D));
    /** Host part: every attribute a living entity has. */
    public static final List<Holder<Attribute>> ALL = List.of(MAX_HEALTH, ATTACK_DAMAGE, ATTACK_SPEED, LUCK, MAX_ABSORPTION);

    private Attributes() {
    }
}
