/*
 * Registers items in the built-in item registry under a modId:name identifier. Every public helper
 * funnels into custom, which creates fresh properties carrying the registry key and hands them to
 * a factory. The block-item helpers share one private overload that optionally marks the
 * properties fire resistant before wrapping the given block in a BlockItem.
 */
package net.tortara.cafecore.registry;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class CafeItemRegistry {

    private CafeItemRegistry() {
    }

    public static Item simple(String modId, String name) {
        return custom(modId, name, Item::new);
    }

    public static Item fireproof(String modId, String name) {
        return custom(modId, name, properties -> new Item(properties.fireResistant()));
    }

    /**
     * New properties are created for every call, and their id matches the id used for
     * registration, so the item and its registry entry cannot disagree.
     */
    public static Item custom(String modId, String name, Function<Item.Properties, Item> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(modId, name);
        Item.Properties properties = new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, id));

        return Registry.register(BuiltInRegistries.ITEM, id, factory.apply(properties));
    }

    public static Item blockItem(String modId, String name, Block block) {
        // The boolean flag picks the plain or fire-resistant variant; both public wrappers call
        // the private overload.
        return blockItem(modId, name, block, false);
    }

    public static Item fireproofBlockItem(String modId, String name, Block block) {
        return blockItem(modId, name, block, true);
    }

    private static Item blockItem(String modId, String name, Block block, boolean fireproof) {
        return custom(modId, name, properties -> {
            // fireResistant is applied to the same properties that already hold the id, and
            // useBlockDescriptionPrefix then makes the item take its name from the block's
            // translation key.
            Item.Properties itemProperties = fireproof ? properties.fireResistant() : properties;

            return new BlockItem(
                    block,
                    itemProperties.useBlockDescriptionPrefix()
            );
        });
    }
}
