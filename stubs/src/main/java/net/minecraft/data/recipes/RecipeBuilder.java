// Stand-in for Minecraft's RecipeBuilder: unlock criteria and saving under an id (by default the
// result item's id).
package net.minecraft.data.recipes;

import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Recipe;

public abstract class RecipeBuilder {
    protected final RecipeCategory category;
    protected final ItemStackTemplate result;
    private final RecipeUnlockAdvancementBuilder advancement = new RecipeUnlockAdvancementBuilder();

    protected RecipeBuilder(RecipeCategory category, Item result, int count) {
        this.category = category;
        this.result = new ItemStackTemplate(result, count);
    }

    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        advancement.unlockedBy(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(result.item()).toString());
    }

    /**
     * Unlike Minecraft, which throws IllegalStateException when the given id equals the result
     * item's default id, this accepts it.
     */
    public void save(RecipeOutput output, String id) {
        ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, Identifier.parse(id));
        output.accept(key, build(), advancement.build(output, key, category));
    }

    protected abstract Recipe<?> build();
}
