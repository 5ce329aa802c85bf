// Stand-in for the host (Minecraft 1.21.4): the type of an item stack's data component.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
