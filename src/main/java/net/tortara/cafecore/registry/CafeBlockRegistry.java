/*
 * Registers blocks in the built-in block registry under a modId:name identifier. simple and both
 * item-pairing helpers go through custom, which builds the registry key, stamps it onto the
 * properties and lets a factory construct the block. The item-pairing helpers then register a
 * block item under the same id through CafeItemRegistry and return both in a BlockWithItem.
 */
package net.tortara.cafecore.registry;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class CafeBlockRegistry {

    /**
     * Pairs a registered block with the block item registered under the same id.
     */
    public record BlockWithItem(Block block, Item item) {
    }

    private CafeBlockRegistry() {
    }

    public static Block simple(String modId, String name, BlockBehaviour.Properties properties) {
        return custom(modId, name, Block::new, properties);
    }

    /**
     * The factory lets callers supply a Block subclass constructor; it receives properties that
     * already carry the id.
     */
    public static Block custom(
            String modId,
            String name,
            Function<BlockBehaviour.Properties, Block> factory,
            BlockBehaviour.Properties properties
    ) {
        Identifier id = Identifier.fromNamespaceAndPath(modId, name);

        // The key is set on the properties before the factory runs, so the block is constructed
        // with the same id it is registered under.
        return Registry.register(
                BuiltInRegistries.BLOCK,
                id,
                factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id)))
        );
    }

    /**
     * The block is registered first and that registered instance is passed to the item, so the two
     * always share modId:name.
     */
    public static BlockWithItem withItem(String modId, String name, BlockBehaviour.Properties properties) {
        Block block = simple(modId, name, properties);

        return new BlockWithItem(
                block,
                CafeItemRegistry.blockItem(modId, name, block)
        );
    }

    /**
     * Same as withItem, except the item is built through fireproofBlockItem and is fire resistant.
     */
    public static BlockWithItem withFireproofItem(String modId, String name, BlockBehaviour.Properties properties) {
        Block block = simple(modId, name, properties);

        return new BlockWithItem(
                block,
                CafeItemRegistry.fireproofBlockItem(modId, name, block)
        );
    }
}
