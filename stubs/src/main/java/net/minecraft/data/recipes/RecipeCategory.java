// Stand-in for Minecraft's RecipeCategory: the categories the mod names.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    MISC, TOOLS, COMBAT;

    public String getFolderName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
