/*
 * Exercises the library the way a dependent mod does, with the test mod's registered items:
 * registry helpers, redstone blocks that emit only on chosen sides, recipe builders and the
 * piglin-neutral armour check. Recipe builders write into a RecipeOutput that records each recipe
 * and advancement under its id string, so tests can look them up and check their order. JUnit
 * builds a fresh instance for each test method, so both maps start empty and the server is started
 * before any test body runs.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.tortara.cafecore.blocks.DirectionalRedstoneEmittingBlock;
import net.tortara.cafecore.blocks.DirectionalRedstoneEmittingBlockWithFacing;
import net.tortara.cafecore.blocks.RedstoneOutputDirection;
import net.tortara.cafecore.items.PiglinNeutralArmor;
import net.tortara.cafecore.recipes.RecipeUtil;
import org.junit.jupiter.api.Test;

/** The library as the test mod, a dependent mod, calls it. */
class LibraryTest {
    /**
     * Insertion order is kept so the nine-recipe test can check the order in which the builder
     * writes.
     */
    private final Map<String, Recipe<?>> recipes = new LinkedHashMap<>();
    private final Map<String, AdvancementHolder> advancements = new LinkedHashMap<>();
    /**
     * Both maps are keyed by the recipe key's identifier, so a recipe and its advancement share
     * one id such as testmod:cafe_sword.
     */
    private final RecipeOutput output = (key, recipe, advancement) -> {
        recipes.put(key.identifier().toString(), recipe);
        advancements.put(key.identifier().toString(), advancement);
    };

    LibraryTest() {
        TestHost.server();
    }

    @Test
    void registryHelpersRegisterUnderTheModId() {
        // The ingot is a plain item and the ember is registered fire resistant, so the helper's
        // fire-resistance choice is checked both ways.
        assertSame(TestMod.CAFE_INGOT, item("testmod:cafe_ingot"));
        assertFalse(TestMod.CAFE_INGOT.isFireResistant());
        assertSame(TestMod.CAFE_EMBER, item("testmod:cafe_ember"));
        assertTrue(TestMod.CAFE_EMBER.isFireResistant());

        // The block helper registers the block and a BlockItem under the same id, and the item
        // keeps the block's description key rather than an item key.
        assertSame(TestMod.CAFE_BLOCK.block(), BuiltInRegistries.BLOCK.getValue(Identifier.parse("testmod:cafe_block")));
        BlockItem blockItem = assertInstanceOf(BlockItem.class, item("testmod:cafe_block"));
        assertSame(TestMod.CAFE_BLOCK.block(), blockItem.getBlock());
        assertTrue(blockItem.isFireResistant());
        assertEquals("block.testmod.cafe_block", blockItem.getDescriptionId());
    }

    @Test
    void redstoneBlockPowersOnlyTheChosenSides() {
        // Outputs NORTH and UP at strength 15. Placing it facing east does not move these fixed
        // sides.
        var block = new DirectionalRedstoneEmittingBlock(EnumSet.of(RedstoneOutputDirection.NORTH, RedstoneOutputDirection.UP), 15, properties());
        BlockState state = block.getStateForPlacement(new BlockPlaceContext(Direction.EAST));

        // A neighbour asks with the direction pointing back at the block.
        assertEquals(15, block.getSignal(state, null, null, Direction.SOUTH));
        // The neighbour to the north asks with SOUTH, and the one above asks with DOWN, so both
        // reach an output side.
        assertEquals(15, block.getSignal(state, null, null, Direction.DOWN));
        // NORTH is the query of the neighbour to the south and WEST that of the neighbour to the
        // east. Neither side is an output, so both get 0.
        assertEquals(0, block.getSignal(state, null, null, Direction.NORTH));
        assertEquals(0, block.getSignal(state, null, null, Direction.WEST));
    }

    @Test
    void facingOutputFollowsThePlacedFacing() {
        var block = new DirectionalRedstoneEmittingBlockWithFacing(EnumSet.of(RedstoneOutputDirection.FACING_DIRECTION), 7, properties());
        // An unplaced block faces NORTH by default.
        assertEquals(Direction.NORTH, block.defaultBlockState().getValue(DirectionalRedstoneEmittingBlockWithFacing.FACING));

        // The placed facing is the opposite of the context direction, so NORTH in gives SOUTH.
        BlockState placed = block.getStateForPlacement(new BlockPlaceContext(Direction.NORTH));
        assertEquals(Direction.SOUTH, placed.getValue(DirectionalRedstoneEmittingBlockWithFacing.FACING));
        // The single output follows FACING. Facing south, it powers the neighbour to the south,
        // which asks with NORTH and gets 7, while a query with SOUTH gets 0.
        assertEquals(7, block.getSignal(placed, null, null, Direction.NORTH));
        assertEquals(0, block.getSignal(placed, null, null, Direction.SOUTH));
    }

    @Test
    void badDirectionSetsAreRefused() {
        // Every value except FACING_DIRECTION, meaning all six fixed sides.
        Set<RedstoneOutputDirection> sixFixed = EnumSet.complementOf(EnumSet.of(RedstoneOutputDirection.FACING_DIRECTION));
        // The plain block refuses an empty set, all six fixed sides, and FACING_DIRECTION alone.
        assertThrows(IllegalArgumentException.class, () -> new DirectionalRedstoneEmittingBlock(EnumSet.noneOf(RedstoneOutputDirection.class), 15, properties()));
        assertThrows(IllegalArgumentException.class, () -> new DirectionalRedstoneEmittingBlock(sixFixed, 15, properties()));
        assertThrows(IllegalArgumentException.class, () -> new DirectionalRedstoneEmittingBlock(EnumSet.of(RedstoneOutputDirection.FACING_DIRECTION), 15, properties()));
        // The facing block refuses all six fixed sides, and it also refuses all seven values.
        assertThrows(IllegalArgumentException.class, () -> new DirectionalRedstoneEmittingBlockWithFacing(sixFixed, 15, properties()));
        assertThrows(IllegalArgumentException.class, () -> new DirectionalRedstoneEmittingBlockWithFacing(EnumSet.allOf(RedstoneOutputDirection.class), 15, properties()));

        // FACING_DIRECTION plus five fixed sides is accepted, and the check is simply that no
        // exception is thrown.
        Set<RedstoneOutputDirection> facingAndFive = EnumSet.allOf(RedstoneOutputDirection.class);
        facingAndFive.remove(RedstoneOutputDirection.DOWN);
        new DirectionalRedstoneEmittingBlockWithFacing(facingAndFive, 15, properties());
    }

    @Test
    void toolAndArmourSetGivesNineRecipes() {
        // One call builds the whole tool and armour set from one material item.
        RecipeUtil.CompleteToolAndArmorSetRecipeBuilder("testmod", output, TestMod.CAFE_INGOT);

        // Ids come out as testmod:cafe_<piece> in this order, with the tools before the armour.
        assertEquals(List.of("sword", "shovel", "pickaxe", "axe", "hoe", "helmet", "chestplate", "leggings", "boots"),
                recipes.keySet().stream().map(id -> id.replace("testmod:cafe_", "")).toList());
        ShapedRecipe sword = (ShapedRecipe) recipes.get("testmod:cafe_sword");
        // Two ingots above a stick, where # is the material and | is the stick.
        assertEquals(List.of("#", "#", "|"), sword.pattern());
        assertEquals(Ingredient.of(TestMod.CAFE_INGOT), sword.key().get('#'));
        assertEquals(Ingredient.of(Items.STICK), sword.key().get('|'));
        assertSame(item("testmod:cafe_sword"), sword.result().item());
        assertEquals(List.of("# #", "###", "###"), ((ShapedRecipe) recipes.get("testmod:cafe_chestplate")).pattern());
        // The boots' unlock advancement has a single has_cafe_ingot criterion and is stored under
        // recipes/combat.
        assertEquals(Set.of("has_cafe_ingot"), advancements.get("testmod:cafe_boots").criteria().keySet());
        assertEquals(Identifier.parse("testmod:recipes/combat/cafe_boots"), advancements.get("testmod:cafe_boots").id());
    }

    @Test
    void smithingUpgradeCarriesItsPartsAndCriteria() {
        // The base sword comes from the diamond material passed in, and the template and ingot
        // upgrade it into cafe_sword.
        RecipeUtil.SmithingSwordRecipeBuilder("testmod", output, TestMod.TEMPLATE, Items.DIAMOND, TestMod.CAFE_INGOT);

        SmithingTransformRecipe recipe = (SmithingTransformRecipe) recipes.get("testmod:cafe_sword_smithing");
        assertEquals(Optional.of(Ingredient.of(TestMod.TEMPLATE)), recipe.template());
        assertEquals(Ingredient.of(Items.DIAMOND_SWORD), recipe.base());
        assertEquals(Optional.of(Ingredient.of(TestMod.CAFE_INGOT)), recipe.addition());
        assertSame(item("testmod:cafe_sword"), recipe.result().item());
        // The criteria cover the template, the base sword, the addition and the base material,
        // each named has_ followed by the item's id path.
        assertEquals(Set.of("has_cafe_upgrade_smithing_template", "has_diamond_sword", "has_cafe_ingot", "has_diamond"),
                advancements.get("testmod:cafe_sword_smithing").criteria().keySet());
    }

    @Test
    void missingItemAndAllFalseSetThrow() {
        // Items.STICK has no stick_sword to produce, so the builder throws and names the missing
        // id in its message.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> RecipeUtil.ToolSetRecipeBuilder("testmod", output, Items.STICK));
        assertTrue(missing.getMessage().contains("stick_sword"));
        // Asking for no armour piece at all is refused.
        assertThrows(IllegalArgumentException.class,
                () -> RecipeUtil.ArmorSetRecipeBuilder("testmod", output, TestMod.CAFE_INGOT, false, false, false, false));
        // Neither failure wrote any recipe, so nothing half-built reaches the output.
        assertTrue(recipes.isEmpty());
    }

    @Test
    void minecraftItemIsTriedBeforeTheModsOwn() {
        // With a vanilla material the minecraft namespace is tried first. The result is the
        // vanilla diamond sword, and the recipe id is minecraft:diamond_sword even though the mod
        // id passed is testmod.
        RecipeUtil.SwordRecipeBuilder("testmod", output, Items.DIAMOND);

        assertSame(Items.DIAMOND_SWORD, ((ShapedRecipe) recipes.get("minecraft:diamond_sword")).result().item());
    }

    @Test
    void piglinSafeArmourTagMakesPiglinsNeutral() {
        // The cafe helmet makes piglins neutral, and a diamond does not.
        assertTrue(PiglinNeutralArmor.makesPiglinsNeutral(new ItemStack(item("testmod:cafe_helmet"))));
        assertFalse(PiglinNeutralArmor.makesPiglinsNeutral(new ItemStack(Items.DIAMOND)));
    }

    /**
     * Looks up an item by its full id string.
     */
    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
    }

    private static BlockBehaviour.Properties properties() {
        // Fresh properties for each block, carrying the testmod:emitter block id.
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.parse("testmod:emitter")));
    }
}
