// Stand-in for Minecraft's CreativeModeTab: building its contents fires Fabric's modify event.
package net.minecraft.world.item;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTab {
    private final ResourceKey<CreativeModeTab> key;

    public CreativeModeTab(ResourceKey<CreativeModeTab> key) {
        this.key = key;
    }

    /**
     * Holds no vanilla items; the contents are only what the Fabric modify event adds.
     */
    public List<ItemStack> buildContents() {
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(output);
        return output.getDisplayItems();
    }
}
