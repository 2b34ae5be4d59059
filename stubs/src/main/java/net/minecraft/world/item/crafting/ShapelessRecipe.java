// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.world.item.ItemStackTemplate;

/**
 * Only holds its parts, whereas Minecraft's recipe also matches inputs and assembles a result.
 */
public record ShapelessRecipe(RecipeCategory category, List<Ingredient> ingredients, ItemStackTemplate result)
        implements Recipe<Object> {
}
