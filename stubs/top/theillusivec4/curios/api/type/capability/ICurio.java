// Stand-in for the host (Curios API): an item stack's curio behaviour.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ICurio {
    ItemStack getStack();
}
