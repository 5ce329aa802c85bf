// Stand-in for the host (Curios API): the curio item capability.
package top.theillusivec4.curios.api;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.ItemCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

public final class CuriosCapability {
    public static final ItemCapability<ICurio, Void> ITEM =
            ItemCapability.create(ResourceLocation.fromNamespaceAndPath("curios", "item"), ICurio.class, Void.class);

    private CuriosCapability() {
    }
}
