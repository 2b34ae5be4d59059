/*
 * Checks the update notice a joining player gets for the core, and VersionUtil's ordering of
 * version strings. The notice test swaps the body that TestHost serves at /core.json between joins
 * and expects a message only when the served version is newer.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.tortara.cafecore.versionChecker.CafeCoreVersionFetcher;
import net.tortara.cafecore.versionChecker.VersionUtil;
import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void joiningPlayerIsToldOfANewerCoreVersionOnly() {
        // Calling server() first forces TestHost's static setup, which starts the server and
        // registers /core.json as the core update source, before the responses are changed.
        TestHost.server();
        String current = CafeCoreVersionFetcher.CURRENT_VERSION;

        TestHost.RESPONSES.put("/core.json", "{\"latest\": \"999.0\"}");
        assertEquals(List.of("A new version of Cafe Core is available: 999.0 (you have " + current + ")."), joinMessages());

        // The served version equals the current one apart from surrounding spaces, and no message
        // is expected, so the padding must not make it count as newer.
        TestHost.RESPONSES.put("/core.json", "{\"latest\": \" " + current + " \"}");
        assertTrue(joinMessages().isEmpty());

        TestHost.RESPONSES.put("/core.json", "{\"latest\": \"0.1\"}");
        assertTrue(joinMessages().isEmpty());
    }

    @Test
    void versionsCompareByNumericParts() {
        // The parts are compared as numbers, so 9 < 10 puts 1.9 first, the opposite of plain
        // string order.
        assertTrue(VersionUtil.compare("1.9", "1.10") < 0);
        assertTrue(VersionUtil.compare("1.2.9+26.2", "1.2.10+26.2") < 0);
        assertTrue(VersionUtil.compare("2.0.0", "1.99.99") > 0);
        // A missing trailing part counts as 0, so 1.2 equals 1.2.0, while 1.2.1 is still newer per
        // the next line.
        assertEquals(0, VersionUtil.compare("1.2", "1.2.0"));
        assertTrue(VersionUtil.compare("1.2", "1.2.1") < 0);
    }

    private static List<String> joinMessages() {
        ServerPlayer player = TestHost.server().placeNewPlayer();
        return player.getSystemMessages().stream().map(Component::getString).toList();
    }
}
