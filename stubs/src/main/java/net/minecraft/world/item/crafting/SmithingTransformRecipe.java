// Stand-in for Minecraft's SmithingTransformRecipe.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * Only holds its parts, whereas Minecraft's recipe also matches inputs and assembles a result.
 */
public record SmithingTransformRecipe(Recipe.CommonInfo commonInfo, Optional<Ingredient> template, Ingredient base,
                                      Optional<Ingredient> addition, ItemStackTemplate result) implements Recipe<Object> {
}
