// Stand-in for Minecraft's dedicated server main: runs the mods' "main" entrypoints, builds the
// command tree, then runs console commands from standard input until "stop" or its end. With
// -Dfabric-api.datagen it runs the "fabric-datagen" entrypoints instead, writing to
// -Dfabric-api.datagen.output-dir, as Fabric API does.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandSourceStack;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws IOException {
        if (System.getProperty("fabric-api.datagen") != null) {
            loadMods();
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
                    .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            generator.run();
            return;
        }
        MinecraftServer server = start();
        System.out.println("Done! Type a command, or \"stop\".");
        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.getString()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            if (line.isBlank()) continue;
            try {
                server.getCommands().performPrefixedCommand(console, line.trim());
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.println("Stopping the server");
    }

    /** Loads the mods as the game does, then starts the server. */
    public static MinecraftServer start() {
        loadMods();
        return new MinecraftServer();
    }

    private static void loadMods() {
        System.out.println("Loading mods: " + FabricLoader.getInstance().getAllMods().stream()
                .map(mod -> mod.getMetadata().getId() + " " + mod.getMetadata().getVersion().getFriendlyString()).toList());
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }
}
