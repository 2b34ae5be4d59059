/*
 * Data-generation provider that writes item tag files; here it declares only the void_resistant
 * tag.
 */
package net.tortara.cafecore.tags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;

public final class ItemTagProvider extends FabricTagsProvider.ItemTagsProvider {

    public ItemTagProvider(
            FabricPackOutput output,
            CompletableFuture<HolderLookup.Provider> registries
    ) {
        super(output, registries);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The builder is created with no entries, so an empty void_resistant tag file is generated
        // for data packs to extend.
        this.builder(ItemTagsUtil.VOID_RESISTANT);
    }
}
