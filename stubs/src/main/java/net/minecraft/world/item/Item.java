// Stand-in for Minecraft's Item: built from properties that must carry its id.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final boolean fireResistant;
    private final String descriptionId;

    public Item(Properties properties) {
        ResourceKey<Item> id = Objects.requireNonNull(properties.id, "Item id not set");
        this.fireResistant = properties.fireResistant;
        this.descriptionId = (properties.blockDescriptionPrefix ? "block." : "item.")
                + id.identifier().getNamespace() + "." + id.identifier().getPath();
    }

    @Override
    public Item asItem() {
        return this;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    /**
     * Carries only these three properties; Minecraft's Properties has many more, such as stack
     * size and durability.
     */
    public static class Properties {
        private ResourceKey<Item> id;
        private boolean fireResistant;
        private boolean blockDescriptionPrefix;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescriptionPrefix = true;
            return this;
        }
    }
}
