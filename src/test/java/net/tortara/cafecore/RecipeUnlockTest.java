/*
 * Checks that a joining player is given every recipe only after the unlock setting is on and the
 * handler has been registered.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.tortara.cafecore.config.CafeCoreConfig;
import net.tortara.cafecore.recipes.RecipeBookUnlockHandler;
import net.tortara.cafecore.recipes.RecipeUtil;
import org.junit.jupiter.api.Test;

class RecipeUnlockTest {

    @Test
    void joiningPlayerGetsEveryRecipeOnlyWithTheSetting() {
        MinecraftServer server = TestHost.server();
        // Adds the ingot and block recipes straight to the recipe manager, so there are recipes to
        // unlock.
        RecipeUtil.ReversibleRecipeBuilder("testmod",
                (key, recipe, advancement) -> server.getRecipeManager().add(new RecipeHolder<>(key, recipe)),
                TestMod.CAFE_INGOT, TestMod.CAFE_BLOCK.item());

        // The mod started with the setting off.
        ServerPlayer before = server.placeNewPlayer();
        // At start the handler ran with the setting off, so it added no join listener and this
        // player has none of the recipes.
        assertTrue(server.getRecipeManager().getRecipes().stream().noneMatch(r -> before.getRecipeBook().contains(r.id())));

        try {
            CafeCoreConfig.unlockAllRecipes = true;
            // register reads the flag at the moment it is called, so the flag must be set first.
            // The listener it adds stays in place after the finally block resets the flag.
            RecipeBookUnlockHandler.register();
            ServerPlayer after = server.placeNewPlayer();
            // Without any recipes, allMatch would pass on an empty list.
            assertFalse(server.getRecipeManager().getRecipes().isEmpty());
            assertTrue(server.getRecipeManager().getRecipes().stream().allMatch(r -> after.getRecipeBook().contains(r.id())));
        } finally {
            CafeCoreConfig.unlockAllRecipes = false;
        }
    }
}
