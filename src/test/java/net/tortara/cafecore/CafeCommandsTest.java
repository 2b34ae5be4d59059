/*
 * Feeds the version check canned JSON through TestHost.RESPONSES and compares the output lines of
 * the cafémods command. Each case shows how installed and online versions become the Outdated, Up
 * to date and Unknown labels.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CafeCommandsTest {

    @Test
    void listsDependentModsWithTheirLabels() {
        // Online 1.10.0 is newer than the installed 1.2.0 because numeric parts compare as
        // numbers, and othermod has no online entry, so it is Unknown.
        TestHost.RESPONSES.put("/versions.json", "{\"testmod\": \"1.10.0\"}");
        assertEquals(List.of("Mods using Cafe Core:",
                        "- Test Mod (1.2.0) [Official] [Outdated]",
                        "- Other Mod (2.0.0) [Unknown]"),
                TestHost.run("cafémods"));

        // An installed version newer than the online one is up to date too.
        TestHost.RESPONSES.put("/versions.json", "{\"TestMod\": \"1.2\", \"othermod\": \"1.9.9\"}");
        // The key is spelled TestMod here and still matches Test Mod. Online 1.2 equals the
        // installed 1.2.0, since a missing part counts as 0.
        assertEquals(List.of("Mods using Cafe Core:",
                        "- Test Mod (1.2.0) [Official] [Up to date]",
                        "- Other Mod (2.0.0) [Up to date]"),
                TestHost.run("cafémods"));
    }

    @Test
    void outdatedKeepsOnlyOutdatedMods() {
        TestHost.RESPONSES.put("/versions.json", "{\"testmod\": \"1.10.0\", \"othermod\": \"2.0.0\"}");
        assertEquals(List.of("Outdated mods using Cafe Core:", "- Test Mod (1.2.0) [Official] [Outdated]"),
                TestHost.run("cafémods outdated"));

        // With no response at all, no online version is known, so nothing counts as outdated.
        TestHost.RESPONSES.remove("/versions.json");
        assertEquals(List.of("Outdated mods using Cafe Core:", "No mod using Cafe Core is outdated."),
                TestHost.run("cafémods outdated"));
    }
}
