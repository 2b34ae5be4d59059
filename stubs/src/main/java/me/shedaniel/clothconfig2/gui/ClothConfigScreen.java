// Stand-in for Cloth Config's screen: Save is refused while an entry shows an error; else every
// entry saves, then the saving runnable runs.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public Screen getParent() {
        return parent;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** Presses Save; false when an entry's error refuses it. */
    public boolean saveAll() {
        List<ConfigEntry<?>> entries = categories.stream().flatMap(category -> category.getEntries().stream()).toList();
        if (entries.stream().anyMatch(entry -> entry.getError().isPresent())) return false;
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
        return true;
    }
}
