/*
 * Opens cafecore's config screen through its Mod Menu entrypoint, edits fields by their shown
 * names and checks what saveAll does to the static CafeCoreConfig values and to the settings file.
 * After each test the file is deleted and loaded again, so every test starts from the defaults and
 * a saved change does not leak into the next one.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.tortara.cafecore.config.CafeCoreConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(TestHost.configFile());
        CafeCoreConfig.load();
    }

    @Test
    void savingTheScreenChangesTheSettingsAndTheFile() throws IOException {
        ClothConfigScreen screen = open();
        // Categories and entries are checked in display order, so reordering the screen breaks
        // these lists.
        assertEquals(List.of("General", "Void-Resistant Items"),
                screen.getCategories().stream().map(category -> category.getCategoryKey().getString()).toList());
        assertEquals(List.of("Unlock all recipes on join", "Remove the anvil's \"Too Expensive!\" limit"), names(screen, 0));
        assertEquals(List.of("Anchor height", "Anchor particles", "Particle spacing", "Particle color"), names(screen, 1));

        entry(screen, "Particle color").setText("#00FF00");
        entry(screen, "Anchor height").setText("5");
        // saveAll returns true here because both typed values are valid.
        assertTrue(screen.saveAll());

        assertEquals("#00FF00", CafeCoreConfig.particleColor);
        assertEquals(5.0, CafeCoreConfig.anchorOffset);
        String file = Files.readString(TestHost.configFile());
        // Properties escapes # when it writes a value, so the colour appears as \#00FF00 in the
        // file, and the typed 5 is stored as the double 5.0.
        assertTrue(file.contains("particleColor=\\#00FF00"), file);
        assertTrue(file.contains("anchorOffset=5.0"), file);
    }

    @Test
    void badColourOrOutOfRangeOffsetIsRefused() throws IOException {
        ClothConfigScreen screen = open();
        ConfigEntry<?> colour = entry(screen, "Particle color");
        // A word instead of #RRGGBB puts an error on the entry, and that error is enough to make
        // saveAll refuse.
        colour.setText("green");
        assertEquals("Use #RRGGBB format", colour.getError().orElseThrow().getString());
        assertFalse(screen.saveAll());

        colour.setText("#00FF00");
        // 25 is above the allowed anchor height (ConfigTest shows 20 as the top), so the save
        // fails even though the colour is now valid.
        entry(screen, "Anchor height").setText("25");
        assertFalse(screen.saveAll());

        // A refused save changes neither the static value nor the file, which still holds the
        // default written when the server started.
        assertEquals("#9E3EFF", CafeCoreConfig.particleColor);
        assertTrue(Files.readString(TestHost.configFile()).contains("particleColor=\\#9E3EFF"));
    }

    private static ClothConfigScreen open() {
        TestHost.server();
        // The first modmenu entrypoint is taken as cafecore's, and the null passed to create is
        // the parent screen.
        ModMenuApi entrypoint = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        return (ClothConfigScreen) entrypoint.getModConfigScreenFactory().create(null);
    }

    /**
     * Field names of one category, picked by its index in display order.
     */
    private static List<String> names(ClothConfigScreen screen, int category) {
        return screen.getCategories().get(category).getEntries().stream().map(entry -> entry.getFieldName().getString()).toList();
    }

    /**
     * Looks up an entry by its shown name across all categories and throws if none has it, so a
     * renamed label makes the test fail at once.
     */
    private static ConfigEntry<?> entry(ClothConfigScreen screen, String name) {
        return screen.getCategories().stream().map(ConfigCategory::getEntries).flatMap(List::stream)
                .filter(entry -> entry.getFieldName().getString().equals(name)).findFirst().orElseThrow();
    }
}
