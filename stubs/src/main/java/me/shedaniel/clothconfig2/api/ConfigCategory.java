// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class ConfigCategory {
    private final Component key;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    ConfigCategory(Component key) {
        this.key = key;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public Component getCategoryKey() {
        return key;
    }

    public List<ConfigEntry<?>> getEntries() {
        return entries;
    }
}
