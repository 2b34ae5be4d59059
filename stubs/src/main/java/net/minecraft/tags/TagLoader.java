// Stand-in for Minecraft's tag loading: every data/<ns>/tags/<folder>/<path>.json on the class
// path is merged, and "#" entries are followed.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<Identifier>> LOADED = new HashMap<>();

    private TagLoader() {}

    public static synchronized boolean contains(TagKey<?> tag, Identifier id) {
        return entries(tag, new HashSet<>()).contains(id);
    }

    private static Set<Identifier> entries(TagKey<?> tag, Set<TagKey<?>> visiting) {
        Set<Identifier> cached = LOADED.get(tag);
        if (cached != null) return cached;
        // A tag reached again while resolving gives no entries here; Minecraft reports a circular
        // reference as an error.
        if (!visiting.add(tag)) return Set.of();
        Set<Identifier> out = new HashSet<>();
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.folder() + "/" + tag.location().getPath() + ".json";
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Entries from every matching file are merged, and a "replace" flag, which in
                    // Minecraft drops earlier entries, is not read.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            out.addAll(entries(new TagKey<>(tag.registry(), Identifier.parse(entry.substring(1))), visiting));
                        } else {
                            out.add(Identifier.parse(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOADED.put(tag, out);
        return out;
    }
}
