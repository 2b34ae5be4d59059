/*
 * On every player join, fetches the latest core version and, when the running version compares
 * lower, sends that player a translatable message with the latest and current versions as its two
 * arguments.
 */
package net.tortara.cafecore.versionChecker;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.chat.Component;

public final class VersionNotifyHandler {

    private VersionNotifyHandler() {}

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The request runs inside the join callback, once per join with no caching, and can
            // take up to the 2 s connect and 2 s read timeouts.
            CafeCoreVersionFetcher.getOnlineLatestCoreVersion().ifPresent(latest -> {
                String current = CafeCoreVersionFetcher.CURRENT_VERSION;

                // Only a negative comparison sends the message; a failed fetch never reaches this
                // point because the Optional is empty.
                if (VersionUtil.compare(current, latest) < 0) {
                    handler.getPlayer().sendSystemMessage(
                            Component.translatable(
                                    "message.cafecore.version_outdated",
                                    latest,
                                    current
                            )
                    );
                }
            });
        });
    }
}
