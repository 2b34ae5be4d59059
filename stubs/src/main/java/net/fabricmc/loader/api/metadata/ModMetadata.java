// Stand-in for Fabric Loader's ModMetadata: id, name, version and "depends" of a fabric.mod.json.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;

import net.fabricmc.loader.api.Version;

public final class ModMetadata {
    private final String id;
    private final String name;
    private final String version;
    private final List<ModDependency> dependencies;

    public ModMetadata(JsonObject json) {
        id = json.get("id").getAsString();
        name = json.has("name") ? json.get("name").getAsString() : id;
        version = json.get("version").getAsString();
        JsonObject depends = json.has("depends") ? json.getAsJsonObject("depends") : new JsonObject();
        // Only "depends" entries become dependencies here, and they have no version range. Fabric
        // also lists recommends, suggests, conflicts and breaks.
        dependencies = depends.keySet().stream().<ModDependency>map(dep -> () -> dep).toList();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Version getVersion() {
        return () -> version;
    }

    public Collection<ModDependency> getDependencies() {
        return dependencies;
    }
}
