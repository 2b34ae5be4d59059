// Stand-in for Minecraft's BuiltInRegistries: items (air for an unknown id) and blocks.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Identifier.withDefaultNamespace("air"));
    public static final Registry<Block> BLOCK = new Registry<>(null);

    static {
        // Loads the game's own items, air among them.
        Item air = Items.AIR;
    }

    private BuiltInRegistries() {}
}
