// Stand-in for Minecraft's server: one level, the recipes, the command tree, and players joining.
package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Builds its single level, recipes and dedicated command tree in field initializers instead of
 * loading a world.
 */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands(Commands.CommandSelection.DEDICATED);

    public ServerLevel overworld() {
        return overworld;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Commands getCommands() {
        return commands;
    }

    /** A player joins the overworld. */
    public ServerPlayer placeNewPlayer() {
        // The player is built here and JOIN is fired at once, with no login or network steps
        // before it.
        ServerPlayer player = new ServerPlayer(overworld);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), new PacketSender() {}, this);
        return player;
    }
}
