// Stand-in for Minecraft's RecipeUnlockAdvancementBuilder: the advancement that unlocks a recipe
// once any of its criteria is met.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public final class RecipeUnlockAdvancementBuilder {
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    public RecipeUnlockAdvancementBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public AdvancementHolder build(RecipeOutput output, ResourceKey<Recipe<?>> recipe, RecipeCategory category) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + recipe.identifier());
        Identifier id = recipe.identifier();
        // The advancement holds only the given criteria. Minecraft also adds a has_the_recipe
        // criterion, gives the recipe as the reward and is met by any one criterion.
        return new AdvancementHolder(
                Identifier.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath()),
                Map.copyOf(criteria));
    }
}
