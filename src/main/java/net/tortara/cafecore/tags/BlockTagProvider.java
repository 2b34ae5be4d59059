/*
 * Data-generation provider that writes block tag files. It declares the mod's needs_* and
 * incorrect_for_* tool-tier tags and nests the needs_* tags inside the incorrect_for_* tags of
 * every lower tier, both vanilla and custom. A block added to a needs_* tag therefore counts as
 * incorrect for every tool tier below it.
 */
package net.tortara.cafecore.tags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.BlockTags;

public final class BlockTagProvider extends FabricTagsProvider.BlockTagsProvider {

    public BlockTagProvider(
            FabricPackOutput output,
            CompletableFuture<HolderLookup.Provider> registries
    ) {
        super(output, registries);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Builder calls with no entries still produce the tag files, empty, so data packs can fill
        // them.
        this.builder(BlockTagsUtil.NEEDS_NETHERITE_TOOL);
        this.builder(BlockTagsUtil.NEEDS_TIER_5_TOOL);
        this.builder(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        // Nothing is added here, so no block in these tags is out of reach for the top tier.
        this.builder(BlockTagsUtil.INCORRECT_FOR_TIER_6_TOOL);

        // A block in needs_tier_6_tool becomes incorrect for tier 5 here, and through the vanilla
        // entries below, for netherite and every lower vanilla tier.
        this.builder(BlockTagsUtil.INCORRECT_FOR_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        // NEEDS_NETHERITE_TOOL is left out, so netherite tools stay correct for those blocks and
        // are barred only from tiers 5 and 6.
        this.builder(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        // From diamond down, all three needs_* tags are added, so every lower vanilla tier is
        // barred from the netherite and custom-tier blocks alike.
        this.builder(BlockTags.INCORRECT_FOR_DIAMOND_TOOL)
                .addTag(BlockTagsUtil.NEEDS_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        this.builder(BlockTags.INCORRECT_FOR_IRON_TOOL)
                .addTag(BlockTagsUtil.NEEDS_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        this.builder(BlockTags.INCORRECT_FOR_STONE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        this.builder(BlockTags.INCORRECT_FOR_GOLD_TOOL)
                .addTag(BlockTagsUtil.NEEDS_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);

        this.builder(BlockTags.INCORRECT_FOR_WOODEN_TOOL)
                .addTag(BlockTagsUtil.NEEDS_NETHERITE_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_5_TOOL)
                .addTag(BlockTagsUtil.NEEDS_TIER_6_TOOL);
    }
}
