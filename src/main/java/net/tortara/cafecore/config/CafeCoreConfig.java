/*
 * Keeps the mod's settings in mutable static fields that start at their defaults. load reads
 * cafecore.properties from the Fabric config directory, clamps or checks each value, and falls
 * back to the default for any key that is missing or invalid. It then calls save, which rewrites
 * the file with all six keys, so it comes back normalized and complete. Read and write I/O errors
 * are ignored, so a missing or unreadable file leaves the defaults in place.
 */
package net.tortara.cafecore.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class CafeCoreConfig {
    public static double anchorOffset = 2.0;
    public static boolean enableParticles = true;
    public static double particleStep = 0.2;
    public static String particleColor = "#9E3EFF";
    public static boolean unlockAllRecipes = false;
    public static boolean removeTooExpensive = false;

    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("cafecore.properties");

    private CafeCoreConfig() {
    }

    public static void load() {
        Properties values = new Properties();
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                values.load(reader);
            } catch (IOException ignored) {
            }
        }

        // Out-of-range numbers are clamped: anchorOffset=50 becomes 20.0. A missing key passes
        // null, parseDouble throws, and the value falls back to 2.0.
        anchorOffset = boundedDouble(values.getProperty("anchorOffset"), 2.0, 0.0, 20.0);
        // parseBoolean is true only for "true" in any case, so a value such as "yes" turns
        // particles off.
        enableParticles = Boolean.parseBoolean(values.getProperty("enableParticles", "true"));
        particleStep = boundedDouble(values.getProperty("particleStep"), 0.2, 0.05, 1.0);
        String color = values.getProperty("particleColor", "#9E3EFF").trim();
        // The colour must be '#' followed by exactly six hex digits, so "9E3EFF" or "#FFF" reverts
        // to the default.
        particleColor = color.matches("#[0-9a-fA-F]{6}") ? color : "#9E3EFF";
        unlockAllRecipes = Boolean.parseBoolean(values.getProperty("unlockAllRecipes", "false"));
        removeTooExpensive = Boolean.parseBoolean(values.getProperty("removeTooExpensive", "false"));
        // Writing back at once adds any missing keys and replaces rejected values in the file.
        save();
    }

    public static void save() {
        Properties values = new Properties();
        values.setProperty("anchorOffset", Double.toString(anchorOffset));
        values.setProperty("enableParticles", Boolean.toString(enableParticles));
        values.setProperty("particleStep", Double.toString(particleStep));
        values.setProperty("particleColor", particleColor);
        values.setProperty("unlockAllRecipes", Boolean.toString(unlockAllRecipes));
        values.setProperty("removeTooExpensive", Boolean.toString(removeTooExpensive));
        try {
            // Creating the parent first lets the first save succeed when the config directory does
            // not exist yet.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                values.store(writer, "Cafe Core general settings");
            }
        } catch (IOException ignored) {
        }
    }

    private static double boundedDouble(String value, double fallback, double min, double max) {
        try {
            // Clamps into [min, max]; for example, 0.01 with min 0.05 becomes 0.05. Null or
            // non-numeric text throws and returns the fallback.
            return Math.max(min, Math.min(max, Double.parseDouble(value)));
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }
}
