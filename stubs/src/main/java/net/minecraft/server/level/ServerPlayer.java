// Stand-in for Minecraft's ServerPlayer: a player on the server, with a recipe book.
package net.minecraft.server.level;

import java.util.Collection;

import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerRecipeBook getRecipeBook() {
        return recipeBook;
    }

    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        recipes.forEach(recipe -> recipeBook.add(recipe.id()));
        // Counts every recipe given, known ones included; Minecraft counts only newly awarded
        // recipes.
        return recipes.size();
    }
}
