/*
 * Holds the cafecore:void_resistant item tag key, built by the same namespace-and-path helper
 * pattern as the block tag keys.
 */
package net.tortara.cafecore.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ItemTagsUtil {

    public static final TagKey<Item> VOID_RESISTANT =
            createTag("void_resistant");

    private static TagKey<Item> createTag(String name) {
        return TagKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("cafecore", name)
        );
    }
}
