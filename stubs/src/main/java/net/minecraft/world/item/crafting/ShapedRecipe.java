// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.world.item.ItemStackTemplate;

/**
 * Only holds its parts, whereas Minecraft's recipe also matches inputs and assembles a result.
 */
public record ShapedRecipe(RecipeCategory category, List<String> pattern, Map<Character, Ingredient> key, ItemStackTemplate result)
        implements Recipe<Object> {
}
