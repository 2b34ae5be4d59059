// Stand-in for Minecraft's Commands: builds the command tree, firing Fabric's registration event.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands(CommandSelection selection) {
        // Only mod commands are registered here, not Minecraft's own, and the context passed in
        // offers no registries.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {}, selection);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
    }

    public enum CommandSelection {
        ALL, DEDICATED, INTEGRATED
    }
}
