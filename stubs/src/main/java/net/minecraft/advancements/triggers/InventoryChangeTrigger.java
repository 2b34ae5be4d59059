// Stand-in for Minecraft's InventoryChangeTrigger: met when the inventory holds the items.
package net.minecraft.advancements.triggers;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class InventoryChangeTrigger {
    private InventoryChangeTrigger() {}

    public record TriggerInstance(List<Item> items) {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            // Keeps only the items, where Minecraft wraps each one in an item predicate.
            return new Criterion<>(new TriggerInstance(Arrays.stream(items).map(ItemLike::asItem).toList()));
        }
    }
}
