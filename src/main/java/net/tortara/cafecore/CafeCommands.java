/*
 * Registers a chat command that lists every loaded mod declaring a dependency on cafecore, plus an
 * outdated subcommand that lists only the outdated ones. Both paths run runList. It pulls remote
 * version numbers and the official id set, compares each installed version with its remote one
 * through VersionUtil.compare, and sends one coloured line per mod to the caller.
 */
package net.tortara.cafecore;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.tortara.cafecore.versionChecker.CafeCoreOfficialMods;
import net.tortara.cafecore.versionChecker.CafeCoreVersionFetcher;
import net.tortara.cafecore.versionChecker.VersionUtil;

public final class CafeCommands {

    private CafeCommands() {}

    public static void register() {

        // The literal is added inside the callback because the dispatcher only exists once the
        // game builds its command tree.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            dispatcher.register(
                    Commands.literal("cafémods")
                            .executes(ctx -> runList(ctx.getSource(), false))
                            .then(Commands.literal("outdated")
                                    .executes(ctx -> runList(ctx.getSource(), true))
                            )
            );
        });
    }

    /**
     * Returns 1 on every path, including the empty list; onlyOutdated picks the header and skips
     * entries that are current or unknown.
     */
    private static int runList(CommandSourceStack source, boolean onlyOutdated) {

        var online = CafeCoreVersionFetcher.fetchAllModVersions();
        var official = CafeCoreOfficialMods.getOfficialModIds();

        // cafecore itself is excluded, so only mods built on it are listed.
        List<ModContainer> mods = FabricLoader.getInstance()
                .getAllMods()
                .stream()
                .filter(mod -> !mod.getMetadata().getId().equals("cafecore"))
                .filter(mod -> mod.getMetadata().getDependencies().stream()
                        .anyMatch(dep -> dep.getModId().equals("cafecore")))
                .toList();

        if (mods.isEmpty()) {
            source.sendSuccess(() ->
                    Component.translatable("command.cafecore.cafemods.mods_list_empty"), false);
            return 1;
        }

        source.sendSuccess(() ->
                Component.translatable(
                        onlyOutdated
                                ? "command.cafecore.cafemods.outdated_header"
                                : "command.cafecore.cafemods.mods_list_header"
                ), false);

        boolean anyShown = false;

        for (ModContainer mod : mods) {

            // The id is lower-cased before the map lookup and the official check, so an id such as
            // MyMod is looked up as mymod.
            String id = mod.getMetadata().getId().toLowerCase();
            String installed = mod.getMetadata().getVersion().getFriendlyString();
            String online_version = online.get(id);

            // A null remote version short-circuits before compare is called, so such a mod is
            // never outdated; otherwise a negative compare result marks it outdated.
            boolean isOutdated =
                    online_version != null && VersionUtil.compare(installed, online_version) < 0;

            if (onlyOutdated && !isOutdated) continue;

            anyShown = true;

            MutableComponent line =
                    Component.literal("- " + mod.getMetadata().getName() + " (" + installed + ") ");

            if (official.contains(id)) {
                line.append(Component
                        .translatable("command.cafecore.cafemods.label.official")
                        .withStyle(ChatFormatting.GOLD))
                        .append(" ");
            }

            // The null check must come first: isOutdated is already false for unknown versions,
            // which would otherwise fall through to the up-to-date label.
            if (online_version == null) {

                line.append(Component
                        .translatable("command.cafecore.cafemods.label.unknown")
                        .withStyle(ChatFormatting.GRAY));

            } else if (isOutdated) {

                line.append(Component
                        .translatable("command.cafecore.cafemods.label.outdated")
                        .withStyle(ChatFormatting.RED));

            } else {

                line.append(Component
                        .translatable("command.cafecore.cafemods.label.up_to_date")
                        .withStyle(ChatFormatting.GREEN));
            }

            source.sendSuccess(() -> line, false);
        }

        // In outdated mode a header with no lines needs this message; in full mode every mod
        // produces a line.
        if (onlyOutdated && !anyShown) {
            source.sendSuccess(() ->
                    Component.translatable("command.cafecore.cafemods.no_outdated"), false);
        }

        return 1;
    }
}
