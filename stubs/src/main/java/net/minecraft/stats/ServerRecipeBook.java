// Stand-in for Minecraft's ServerRecipeBook: the recipes a player knows.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Keeps only the set of known keys; Minecraft's book also tracks highlighted recipes.
 */
public final class ServerRecipeBook {
    private final Set<ResourceKey<Recipe<?>>> known = new HashSet<>();

    public void add(ResourceKey<Recipe<?>> recipe) {
        known.add(recipe);
    }

    public boolean contains(ResourceKey<Recipe<?>> recipe) {
        return known.contains(recipe);
    }
}
