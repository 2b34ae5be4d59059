/*
 * Constant block tag keys in the cafecore namespace, used by BlockTagProvider to build the
 * tool-tier tag hierarchy.
 */
package net.tortara.cafecore.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockTagsUtil {

    public static final TagKey<Block> NEEDS_NETHERITE_TOOL =
            createTag("needs_netherite_tool");

    public static final TagKey<Block> NEEDS_TIER_5_TOOL =
            createTag("needs_tier_5_tool");

    public static final TagKey<Block> NEEDS_TIER_6_TOOL =
            createTag("needs_tier_6_tool");

    public static final TagKey<Block> INCORRECT_FOR_TIER_5_TOOL =
            createTag("incorrect_for_tier_5_tool");

    public static final TagKey<Block> INCORRECT_FOR_TIER_6_TOOL =
            createTag("incorrect_for_tier_6_tool");

    /**
     * Creates only a key; a tag's contents come from data files such as those BlockTagProvider
     * writes. The static initializers call this helper in declaration order.
     */
    private static TagKey<Block> createTag(String name) {
        return TagKey.create(
                Registries.BLOCK,
                Identifier.fromNamespaceAndPath("cafecore", name)
        );
    }
}
