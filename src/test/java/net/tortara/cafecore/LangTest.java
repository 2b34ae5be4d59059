/*
 * Scans every Java source under src/main/java for command, config and message keys in the cafecore
 * namespace, and fails if en_us.json lacks any of them.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class LangTest {
    /**
     * Matches only a whole quoted literal: "message.cafecore.a_b" gives group 1
     * message.cafecore.a_b, but a key that contains a digit has no match at all and so goes
     * unchecked.
     */
    private static final Pattern KEY = Pattern.compile("\"((command|config|message)\\.cafecore[.A-Za-z_]*)\"");

    @Test
    void everyKeyTheCodeNamesHasEnglishText() throws IOException {
        Path base = Path.of(System.getProperty("basedir"), "src/main");
        JsonObject lang = JsonParser.parseString(Files.readString(base.resolve("resources/assets/cafecore/lang/en_us.json"))).getAsJsonObject();
        // Item keys fall outside the pattern, so this one is checked on its own.
        assertTrue(lang.has("item.cafecore.pet_stick"));

        List<Path> sources;
        try (Stream<Path> files = Files.walk(base.resolve("java"))) {
            sources = files.filter(file -> file.toString().endsWith(".java")).toList();
        }
        int keys = 0;
        for (Path source : sources) {
            Matcher matcher = KEY.matcher(Files.readString(source));
            while (matcher.find()) {
                assertTrue(lang.has(matcher.group(1)), matcher.group(1) + " in " + source.getFileName());
                keys++;
            }
        }
        // Every match counts, repeats included. The lower bound fails the test if the pattern or
        // the source path stops finding keys.
        assertTrue(keys >= 30);
    }
}
