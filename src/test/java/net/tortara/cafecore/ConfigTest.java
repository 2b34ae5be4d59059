/*
 * Checks how CafeCoreConfig.load reads, corrects and rewrites the settings file. After each test
 * the file is deleted and loaded again, so the defaults are back for the next test.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import net.tortara.cafecore.config.CafeCoreConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(TestHost.configFile());
        CafeCoreConfig.load();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        TestHost.server();
        // Starting the server may already have written the file, so it is removed to test the
        // missing-file path.
        Files.deleteIfExists(TestHost.configFile());

        CafeCoreConfig.load();

        Properties file = read();
        assertEquals("2.0", file.getProperty("anchorOffset"));
        assertEquals("true", file.getProperty("enableParticles"));
        assertEquals("0.2", file.getProperty("particleStep"));
        assertEquals("#9E3EFF", file.getProperty("particleColor"));
        assertEquals("false", file.getProperty("unlockAllRecipes"));
        assertEquals("false", file.getProperty("removeTooExpensive"));
    }

    @Test
    void valuesAreClampedCheckedAndWrittenBack() throws IOException {
        TestHost.server();
        // Each line tests one rule: anchorOffset 25 is above its range, particleStep 0.01 is below
        // its range, purple is not #RRGGBB and yes is not read as true. removeTooExpensive is left
        // out.
        Files.writeString(TestHost.configFile(),
                "anchorOffset=25\nparticleStep=0.01\nparticleColor=purple\nenableParticles=false\nunlockAllRecipes=yes\n");

        CafeCoreConfig.load();

        // Out-of-range numbers are clamped to the nearest bound (25 to 20.0, 0.01 to 0.05) rather
        // than reset to their defaults.
        assertEquals(20.0, CafeCoreConfig.anchorOffset);
        assertEquals(0.05, CafeCoreConfig.particleStep);
        assertEquals("#9E3EFF", CafeCoreConfig.particleColor);
        assertFalse(CafeCoreConfig.enableParticles);
        assertFalse(CafeCoreConfig.unlockAllRecipes);
        // The corrected values and the missing key are written back to the file.
        Properties file = read();
        assertEquals("20.0", file.getProperty("anchorOffset"));
        assertEquals("#9E3EFF", file.getProperty("particleColor"));
        assertEquals("false", file.getProperty("removeTooExpensive"));
    }

    /**
     * Parses the file with Properties, so escaped characters such as \# read back as plain text.
     */
    private static Properties read() throws IOException {
        Properties values = new Properties();
        try (Reader reader = Files.newBufferedReader(TestHost.configFile())) {
            values.load(reader);
        }
        return values;
    }
}
