/*
 * Declares an item tag in the default namespace and tests a stack against it. A stack counts as
 * piglin-safe armor only when its item is in that tag.
 */
package net.tortara.cafecore.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class PiglinNeutralArmor {
    public static final TagKey<Item> PIGLIN_SAFE_ARMOR = TagKey.create(
            Registries.ITEM,
            Identifier.withDefaultNamespace("piglin_safe_armor")
    );

    private PiglinNeutralArmor() {}

    public static boolean makesPiglinsNeutral(ItemStack stack) {
        return stack.is(PIGLIN_SAFE_ARMOR);
    }
}
