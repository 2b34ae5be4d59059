package net.tortara.cafecore.recipes;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.tortara.cafecore.config.CafeCoreConfig;

public final class RecipeBookUnlockHandler {

    private RecipeBookUnlockHandler() {}

    public static void register() {
        // The setting is read only here, at start, so changing it needs a restart.
        if (!CafeCoreConfig.unlockAllRecipes) return;

        // Every recipe the server knows is given to the player on each join.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                handler.getPlayer().awardRecipes(server.getRecipeManager().getRecipes()));
    }
}
