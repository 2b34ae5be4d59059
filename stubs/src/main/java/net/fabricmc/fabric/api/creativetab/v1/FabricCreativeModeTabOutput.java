// Stand-in for Fabric API's FabricCreativeModeTabOutput: the stacks a tab shows.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class FabricCreativeModeTabOutput {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public void accept(ItemLike item) {
        displayItems.add(new ItemStack(item));
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }
}
