// Stand-in for Fabric API's FabricTagsProvider: writes each tag built in addTags as
// data/<ns>/tags/<block|item>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<TagKey<T>, JsonArray> tags = new LinkedHashMap<>();

    /**
     * The registry key is not kept; the folder comes from each TagKey, whereas vanilla tag
     * providers derive it from this key.
     */
    protected FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                                 CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected FabricTagBuilder builder(TagKey<T> tag) {
        return new FabricTagBuilder(tags.computeIfAbsent(tag, key -> new JsonArray()));
    }

    @Override
    public void run() throws IOException {
        addTags(registries.join());
        for (Map.Entry<TagKey<T>, JsonArray> tag : tags.entrySet()) {
            TagKey<T> key = tag.getKey();
            Path file = output.getOutputFolder().resolve("data/" + key.location().getNamespace() + "/tags/" + key.folder()
                    + "/" + key.location().getPath() + ".json");
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n", StandardCharsets.UTF_8);
        }
    }

    public final class FabricTagBuilder {
        private final JsonArray values;

        private FabricTagBuilder(JsonArray values) {
            this.values = values;
        }

        /**
         * Only references to other tags can be added here, while Fabric's tag builder also takes
         * single entries and optional ones.
         */
        public FabricTagBuilder addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }

    public abstract static class BlockTagsProvider extends FabricTagsProvider<Block> {
        public BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, Registries.BLOCK, registries);
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, Registries.ITEM, registries);
        }
    }
}
