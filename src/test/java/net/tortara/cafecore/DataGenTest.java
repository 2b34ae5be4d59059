/*
 * Runs every fabric-datagen entrypoint into a temporary folder and checks the tag lists it writes.
 * It then requires each written file to match the copy committed under src/main/generated, so the
 * committed files cannot drift from what the providers produce.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {

    @Test
    void datagenEntrypointWritesTheTagsShippedInTheJar(@TempDir Path out) throws IOException {
        TestHost.server();
        FabricDataGenerator generator = new FabricDataGenerator(out);
        // Each entrypoint adds its providers to the same generator before run writes all the
        // files.
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
                .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        generator.run();

        // The tags nest: netherite tools are wrong for blocks that need tier 5 or 6, tier 5 tools
        // are wrong for those that need tier 6, and no block is listed as too hard for tier 6.
        assertEquals(List.of("#cafecore:needs_tier_5_tool", "#cafecore:needs_tier_6_tool"),
                values(out, "minecraft/tags/block/incorrect_for_netherite_tool"));
        assertEquals(List.of("#cafecore:needs_tier_6_tool"), values(out, "cafecore/tags/block/incorrect_for_tier_5_tool"));
        assertEquals(List.of(), values(out, "cafecore/tags/block/incorrect_for_tier_6_tool"));
        assertEquals(List.of(), values(out, "cafecore/tags/item/void_resistant"));

        // The committed files are what the providers write now.
        Path shipped = Path.of(System.getProperty("basedir"), "src/main/generated");
        // Only generated files are compared, so a file that exists only under src/main/generated
        // is not caught here. The basedir system property has to name the project root.
        try (Stream<Path> files = Files.walk(out)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                assertEquals(Files.readString(file), Files.readString(shipped.resolve(out.relativize(file).toString())), file.toString());
            }
        }
    }

    private static List<String> values(Path out, String tag) throws IOException {
        // Reads data/<tag>.json and returns the strings in its values array. A missing file
        // throws.
        JsonElement json = JsonParser.parseString(Files.readString(out.resolve("data/" + tag + ".json")));
        return json.getAsJsonObject().getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList();
    }
}
