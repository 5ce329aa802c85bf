// Stand-in for the host (Minecraft 1.21.4): a player with inventory, food, experience, armour and hands.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A player whose two hands are held apart from the 36 inventory slots, unlike the game, where the
 * main hand is the selected hotbar slot.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private Vec3 lookAngle = new Vec3(0.0D, 0.0D, 1.0D);
    public int experienceLevel;
    public float experienceProgress;
    public int totalExperience;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** The four armour stacks, feet first; the host may set them. */
    public List<ItemStack> getArmorSlots() {
        return armor;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    /** Host part. */
    public void setLookAngle(Vec3 lookAngle) {
        this.lookAngle = lookAngle;
    }

    public double getEyeY() {
        return getY() + 1.62D;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // The dropped item gets no throw speed or pickup delay, and an empty stack is dropped as
        // well, where the game returns null for it.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3D, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    /** Moves the level bar and the levels by that many points, negative ones too. */
    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + points);
        while (experienceProgress < 0.0F) {
            float missing = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                experienceLevel--;
                experienceProgress = 1.0F + missing / getXpNeededForNextLevel();
            } else {
                experienceProgress = 0.0F;
            }
        }
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }
}
