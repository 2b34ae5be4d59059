package net.tortara.cafecore.recipes;

import java.util.Optional;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeUnlockAdvancementBuilder;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.ItemLike;

/**
 * Static data-generation helpers. Each builder writes its recipes into the given RecipeOutput, and
 * builders that look up a tool or armor item throw IllegalStateException when it is missing.
 */
public final class RecipeUtil {

    /**
     * No instances; every member is static.
     */
    private RecipeUtil() {}

    // ========= Minimal utils =========

    private static String getMaterialBaseName(Item item) {
        // Registry path of the item with every "_ingot" removed
        String path = BuiltInRegistries.ITEM.getKey(item).getPath();
        // Every occurrence of "_ingot" is removed, not only a trailing one, and nothing else is
        // stripped. "iron_ingot" gives "iron", but "diamond" or "starstone_gem" pass through
        // unchanged, so their tools are looked up as "diamond_sword" and "starstone_gem_sword".
        return path.replace("_ingot", "");
    }

    /**
     * Builds "<name>_<type>", or just name when type is null or empty, and resolves it. For name
     * "iron" and type "sword" it tries minecraft:iron_sword, then <modid>:iron_sword, so the
     * vanilla item wins when both exist. It throws IllegalStateException instead of returning
     * null, so a builder using it fails before saving anything for that piece.
     */
    private static Item getItemOrThrow(String type, String modid, String name) {
        String suffix = (type == null || type.isEmpty()) ? "" : ("_" + type);
        String path = name + suffix;

        Identifier rlMc  = Identifier.fromNamespaceAndPath("minecraft", path);
        Identifier rlMod = Identifier.fromNamespaceAndPath(modid, path);

        // Try vanilla first, then the mod id
        Item item = tryGetItem(rlMc);
        if (item != null) return item;

        // With modid "minecraft" the second id equals the first and is not looked up again. The
        // error message then lists the same id twice.
        if (!"minecraft".equals(modid)) {
            item = tryGetItem(rlMod);
            if (item != null) return item;
        }

        throw new IllegalStateException("Missing item for '" + path + "'. Tried: " + rlMc + ", " + rlMod);
    }

    private static Item tryGetItem(Identifier rl) {
        // Missing and air entries both count as absent
        Item it = BuiltInRegistries.ITEM.getValue(rl);
        // Air counts as absent too, so callers never get air back as a tool or armor result.
        return (it == null || it == Items.AIR) ? null : it;
    }

    /**
     * Only the path is returned and the namespace is dropped. Every recipe id in this class is
     * built from such paths under modid.
     */
    private static String getItemName(ItemLike itemLike) {
        // Returns just the item ID's path (e.g., "oak_log")
        return BuiltInRegistries.ITEM.getKey(itemLike.asItem()).getPath();
    }

    /**
     * Criterion names are "has_<path>". Two items in one recipe with the same path get criteria of
     * the same name.
     */
    private static String getHasName(ItemLike item) {
        return "has_" + getItemName(item);
    }

    private static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    private static ResourceKey<Recipe<?>> recipeKey(String namespace, String path) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath(namespace, path));
    }

    // ========= Recipe builders =========

    /** 3x3 covering recipe: coveringItem surrounding middleItem */
    public static void CoveringRecipeBuilder (
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleItem,
        Item coveringItem,
        int outputCount
    ) {
        // The id holds only the output's path plus "_covering", so a second covering recipe for
        // the same output under this modid collides. If coveringItem equals middleItem, both
        // unlock criteria get the same name.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', coveringItem)
            .define('$', middleItem)
            .pattern("###")
            .pattern("#$#")
            .pattern("###")
            .unlockedBy(getHasName(coveringItem), has(coveringItem))
            .unlockedBy(getHasName(middleItem), has(middleItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_covering");
    }

    /**
     * Creates a pair of reversible recipes:
     * 1. singleItem → packedItem (fill 3x3 grid)
     * 2. packedItem → 9x singleItem (uncrafting)
     *
     * Uses unique recipe IDs based on both items to avoid conflicts.
     */
    public static void ReversibleRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item singleItem,
        Item packedItem
    ) {

        // The ids are "<packed>_from_<single>" and "<single>_from_<packed>", for example
        // iron_block_from_iron_ingot and iron_ingot_from_iron_block. Only item paths are used, so
        // items with equal paths from two namespaces give the same ids.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, packedItem, 1)
            .define('#', singleItem)
            .pattern("###")
            .pattern("###")
            .pattern("###")
            .unlockedBy(getHasName(singleItem), has(singleItem))
            .save(recipeOutput, modid + ":" + getItemName(packedItem) + "_from_" + getItemName(singleItem));

        // Nine out for one block matches the nine consumed above, so the pair round-trips without
        // loss.
        ShapelessRecipeBuilder.shapeless(BuiltInRegistries.ITEM, RecipeCategory.MISC, singleItem, 9)
            .requires(packedItem)
            .unlockedBy(getHasName(packedItem), has(packedItem))
            .save(recipeOutput, modid + ":" + getItemName(singleItem) + "_from_" + getItemName(packedItem));
    }

    /**
     * Creates a chain of reversible recipes:
     * singleItem ↔ packedItem ↔ doublePackedItem
     *
     * Uses ReversibleRecipeBuilder for singleItem ↔ packedItem
     * and again for packedItem ↔ doublePackedItem.
     */
    public static void DoubleReversibleRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item singleItem,
        Item packedItem,
        Item doublePackedItem
    ) {
        // This yields four ids, <packed>_from_<single>, <single>_from_<packed>,
        // <double>_from_<packed> and <packed>_from_<double>. They are distinct as long as the
        // three items have distinct paths.
        ReversibleRecipeBuilder(modid, recipeOutput, singleItem, packedItem);
        ReversibleRecipeBuilder(modid, recipeOutput, packedItem, doublePackedItem);
    }

    /**
     * Creates a pair of reversible recipes:
     * 1. singleItem → packedItem (fill 2x2 grid)
     * 2. packedItem → 4x singleItem (uncrafting)
     *
     * Uses unique recipe IDs based on both items to avoid conflicts.
     */
    public static void TwoByTwoReversibleRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item singleItem,
        Item packedItem
    ) {

        // Same id scheme as ReversibleRecipeBuilder, so building both the 3x3 and the 2x2 pair for
        // the same two items gives duplicate ids.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, packedItem, 1)
            .define('#', singleItem)
            .pattern("##")
            .pattern("##")
            .unlockedBy(getHasName(singleItem), has(singleItem))
            .save(recipeOutput, modid + ":" + getItemName(packedItem) + "_from_" + getItemName(singleItem));

        // Four out for one packed item matches the 2x2 consumed above, so the pair round-trips
        // without loss.
        ShapelessRecipeBuilder.shapeless(BuiltInRegistries.ITEM, RecipeCategory.MISC, singleItem, 4)
            .requires(packedItem)
            .unlockedBy(getHasName(packedItem), has(packedItem))
            .save(recipeOutput, modid + ":" + getItemName(singleItem) + "_from_" + getItemName(packedItem));
    }

    // =======
    // Generic patterned recipes with uniform material in each cell
    // =======

    /**
     * HORIZONTAL UNIFORM
     * Top row:    topRowItem    (x3)
     * Middle row: middleRowItem (x3)
     * Bottom row: bottomRowItem (x3)
     */
    public static void HorizontalUniformRecipe(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item topRowItem,
        Item middleRowItem,
        Item bottomRowItem,
        int outputCount
    ) {
        // The id holds only the output's path, so one horizontal uniform recipe per output and
        // modid.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', topRowItem)
            .define('$', middleRowItem)
            .define('&', bottomRowItem)
            .pattern("###")   // top row
            .pattern("$$$")   // middle row
            .pattern("&&&")   // bottom row
            .unlockedBy(getHasName(topRowItem), has(topRowItem))
            .unlockedBy(getHasName(middleRowItem), has(middleRowItem))
            .unlockedBy(getHasName(bottomRowItem), has(bottomRowItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_horizontal_uniform");
    }

    /**
     * VERTICAL UNIFORM
     * Left column:   leftColumnItem (x3)
     * Middle column: middleColumnItem (x3)
     * Right column:  rightColumnItem (x3)
     */
    public static void VerticalUniformRecipe(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item leftColumnItem,
        Item middleColumnItem,
        Item rightColumnItem,
        int outputCount
    ) {
        // Shaped recipes also match their mirror image, so the left and right items may be placed
        // in either outer column.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', leftColumnItem)
            .define('$', middleColumnItem)
            .define('&', rightColumnItem)
            .pattern("#$&")   // row 1: left, middle, right
            .pattern("#$&")   // row 2: left, middle, right
            .pattern("#$&")   // row 3: left, middle, right
            .unlockedBy(getHasName(leftColumnItem), has(leftColumnItem))
            .unlockedBy(getHasName(middleColumnItem), has(middleColumnItem))
            .unlockedBy(getHasName(rightColumnItem), has(rightColumnItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_vertical_uniform");
    }

    // =======
    // ENCASING RECIPE BUILDERS
    // =======

    /**
     * Encasing recipe with distinct items for corners vs edges.
     * Pattern:
     * Row 1: Corner Edge   Corner
     * Row 2: Edge   Middle Edge
     * Row 3: Corner Edge   Corner
     */
    public static void EncasingRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleItem,    // Center block
        Item cornerItem,    // Items at the four corner positions
        Item edgeItem,      // Items at the four edge (non-corner) positions
        int outputCount
    ) {
        // The id names both the corner and the edge item, which keeps the two recipes of
        // FlexibleEncasingRecipeBuilder apart. With cornerItem equal to edgeItem, both of its
        // calls produce the same id.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', middleItem)
            .define('$', cornerItem)
            .define('&', edgeItem)
            .pattern("$&$")  // Row 1: Corner, Edge, Corner
            .pattern("&#&")  // Row 2: Edge, Middle, Edge
            .pattern("$&$")  // Row 3: Corner, Edge, Corner
            .unlockedBy(getHasName(middleItem), has(middleItem))
            .unlockedBy(getHasName(cornerItem), has(cornerItem))
            .unlockedBy(getHasName(edgeItem), has(edgeItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_encasing_corner_" +
                                getItemName(cornerItem) + "_edge_" + getItemName(edgeItem));
    }

    /**
     * Builds two encasing recipes with corner/edge materials swapped.
     * This allows flexible crafting where the encasing materials can be arranged either way.
     */
    public static void FlexibleEncasingRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleItem,    // Center block
        Item cornerItem,    // Corners in the first recipe, edges in the second
        Item edgeItem,      // Edges in the first recipe, corners in the second
        int outputCount
    ) {
        // Recipe A: corners get cornerItem, edges get edgeItem
        EncasingRecipeBuilder(modid, recipeOutput, outputItem, middleItem,
            cornerItem, edgeItem, outputCount);

        // Recipe B: corners get edgeItem, edges get cornerItem (swapped)
        EncasingRecipeBuilder(modid, recipeOutput, outputItem, middleItem,
            edgeItem, cornerItem, outputCount);
    }

    // =======
    // HORIZONTAL AND VERTICAL SANDWICH RECIPEBUILDERS
    // =======

    /**
     * HORIZONTAL SANDWICH
     * Top row:    coverRowItem (x3)
     * Middle row: middleRowItem (x3)
     * Bottom row: coverRowItem (x3)
     */
    public static void HorizontalSandwichRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleRowItem,  // The item for the middle horizontal row
        Item coverRowItem,   // The item for both top and bottom horizontal rows
        int outputCount
    ) {
        // The "_horizontal_" and "_vertical_" parts keep the two ids of
        // FlexibleSandwichRecipeBuilder apart. When middleRowItem equals coverRowItem, the
        // horizontal and vertical layouts are the same full grid of one item.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', middleRowItem)
            .define('$', coverRowItem)
            .pattern("$$$")    // top row
            .pattern("###")    // middle row
            .pattern("$$$")    // bottom row
            .unlockedBy(getHasName(middleRowItem), has(middleRowItem))
            .unlockedBy(getHasName(coverRowItem), has(coverRowItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_horizontal_sandwich_with_"
                                + getItemName(middleRowItem) + "_and_" + getItemName(coverRowItem));
    }

    /**
     * VERTICAL SANDWICH
     * Left column:   coverColumnItem (x3)
     * Middle column: middleColumnItem (x3)
     * Right column:  coverColumnItem (x3)
     */
    public static void VerticalSandwichRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleColumnItem,  // The item for the middle vertical column
        Item coverColumnItem,   // The item for both left and right vertical columns
        int outputCount
    ) {
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, outputItem, outputCount)
            .define('#', middleColumnItem)
            .define('$', coverColumnItem)
            .pattern("$#$")    // row 1: cover, middle, cover
            .pattern("$#$")    // row 2: cover, middle, cover
            .pattern("$#$")    // row 3: cover, middle, cover
            .unlockedBy(getHasName(middleColumnItem), has(middleColumnItem))
            .unlockedBy(getHasName(coverColumnItem), has(coverColumnItem))
            .save(recipeOutput, modid + ":" + getItemName(outputItem) + "_vertical_sandwich_with_"
                                + getItemName(middleColumnItem) + "_and_" + getItemName(coverColumnItem));
    }

    /**
     * FLEXIBLE SANDWICH RECIPE BUILDER
     * Creates both a horizontal and vertical sandwich recipe.
     */
    public static void FlexibleSandwichRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item outputItem,
        Item middleItem,  // The center item for both recipes
        Item coverItem,  // The edge item for both recipes
        int outputCount
    ) {
        // Both layouts take the same outputCount, so either grid yields the same number of items.
        HorizontalSandwichRecipeBuilder(modid, recipeOutput, outputItem, middleItem, coverItem, outputCount);
        VerticalSandwichRecipeBuilder(modid, recipeOutput, outputItem, middleItem, coverItem, outputCount);
    }

    // =======
    // CRAFTING RECIPES FOR JUST TOOL BASE ITEMS FROM INGOTS (SWORD, SHOVEL, PICKAXE, AXE, AND HOE)
    // =======

    /**
     * Creates a crafting recipe for a sword:
     * - ${base}_sword, looked up under minecraft first, then modid (shaped sword pattern)
     * Where {base} is the material item's ID path with _ingot removed.
     */
    public static void SwordRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String materialName = getMaterialBaseName(materialItem);
        Item sword = getItemOrThrow("sword", modid, materialName);

        // save with no id names the recipe after the result item's own registry id, so modid plays
        // no part in it. A vanilla iron sword is saved as minecraft:iron_sword, and any other
        // default-id recipe for the same result shares that id. The same holds for every tool and
        // armor builder below.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.TOOLS, sword)
            .define('#', materialItem)
            .define('|', Items.STICK)
            .pattern("#")
            .pattern("#")
            .pattern("|")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Creates a crafting recipe for a shovel:
     * - ${base}_shovel, looked up under minecraft first, then modid (shaped shovel pattern)
     * Where {base} is the material item's ID path with _ingot removed.
     */
    public static void  ShovelRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {

        String materialName = getMaterialBaseName(materialItem);
        Item shovel = getItemOrThrow("shovel", modid, materialName);

        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.TOOLS, shovel)
            .define('#', materialItem)
            .define('|', Items.STICK)
            .pattern("#")
            .pattern("|")
            .pattern("|")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Creates a crafting recipe for a pickaxe:
     * - ${base}_pickaxe, looked up under minecraft first, then modid (shaped pickaxe pattern)
     * Where {base} is the material item's ID path with _ingot removed.
     */
    public static void PickaxeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String materialName = getMaterialBaseName(materialItem);
        Item pickaxe = getItemOrThrow("pickaxe", modid, materialName);

        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.TOOLS, pickaxe)
            .define('#', materialItem)
            .define('|', Items.STICK)
            .pattern("###")
            .pattern(" | ")
            .pattern(" | ")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Creates a crafting recipe for an axe:
     * - ${base}_axe, looked up under minecraft first, then modid (shaped axe pattern)
     * Where {base} is the material item's ID path with _ingot removed.
     */
    public static void AxeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String materialName = getMaterialBaseName(materialItem);
        Item axe = getItemOrThrow("axe", modid, materialName);

        // Shaped recipes also match the mirror image, so the axe head may sit on either side. The
        // hoe below likewise.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.TOOLS, axe)
            .define('#', materialItem)
            .define('|', Items.STICK)
            .pattern("##")
            .pattern("#|")
            .pattern(" |")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Creates a crafting recipe for a hoe:
     * - ${base}_hoe, looked up under minecraft first, then modid (shaped hoe pattern)
     * Where {base} is the material item's ID path with _ingot removed.
     */
    public static void HoeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String materialName = getMaterialBaseName(materialItem);
        Item hoe = getItemOrThrow("hoe", modid, materialName);

        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.TOOLS, hoe)
            .define('#', materialItem)
            .define('|', Items.STICK)
            .pattern("##")
            .pattern(" |")
            .pattern(" |")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Creates crafting recipes for the five basic tool types:
     * - ${base}_sword
     * - ${base}_axe
     * - ${base}_shovel
     * - ${base}_pickaxe
     * - ${base}_hoe
     * Sticks go below the materials at the appropriate positions.
     * Each tool is only created if the corresponding boolean parameter is true.
     * At least one boolean must be true or the function will throw IllegalArgumentException.
     */
    public static void ToolSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem,
        Boolean swordItem,
        Boolean shovelItem,
        Boolean pickaxeItem,
        Boolean axeItem,
        Boolean hoeItem
    ) {
        // Check that at least one tool type is requested
        if (!swordItem && !shovelItem && !pickaxeItem && !axeItem && !hoeItem) {
            throw new IllegalArgumentException(
                "ToolSetRecipeBuilder: At least one tool type must be true ("
                    + getMaterialBaseName(materialItem) + ")"
            );
        }

        // The guard above unboxes each Boolean, so a null flag throws NullPointerException. An
        // all-false call saves nothing. A missing item for a later tool still throws after the
        // earlier tools were saved, in the order sword, shovel, pickaxe, axe, hoe.
        if (swordItem) {
            SwordRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (shovelItem) {
            ShovelRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (pickaxeItem) {
            PickaxeRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (axeItem) {
            AxeRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (hoeItem) {
            HoeRecipeBuilder(modid, recipeOutput, materialItem);
        }
    }

    // Wrapper that creates all tools
    public static void ToolSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        // All five flags are true, so the IllegalArgumentException guard never fires here. A
        // missing item still throws IllegalStateException.
        ToolSetRecipeBuilder(modid, recipeOutput, materialItem, true, true, true, true, true);
    }

    // =======
    // ARMOR SET CRAFTING BUILDER (HELMET, CHESTPLATE, LEGGINGS, BOOTS)
    // =======

    /** Helmet pattern */
    public static void HelmetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String material = getMaterialBaseName(materialItem);
        Item helmet = getItemOrThrow("helmet", modid, material);
        // Shaped patterns drop empty rows, so the blank third row does not pin the helmet to the
        // top of the grid.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.COMBAT, helmet)
            .define('#', materialItem)
            .pattern("###")
            .pattern("# #")
            .pattern("   ")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /** Chestplate pattern */
    public static void ChestplateRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String material = getMaterialBaseName(materialItem);
        Item chestplate = getItemOrThrow("chestplate", modid, material);
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.COMBAT, chestplate)
            .define('#', materialItem)
            .pattern("# #")
            .pattern("###")
            .pattern("###")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /** Leggings pattern */
    public static void LeggingsRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String material = getMaterialBaseName(materialItem);
        Item leggings = getItemOrThrow("leggings", modid, material);
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.COMBAT, leggings)
            .define('#', materialItem)
            .pattern("###")
            .pattern("# #")
            .pattern("# #")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /** Boots pattern */
    public static void BootsRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        String material = getMaterialBaseName(materialItem);
        Item boots = getItemOrThrow("boots", modid, material);
        // The blank first row is dropped as well, so the boots may sit in either the top two or
        // the bottom two rows.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.COMBAT, boots)
            .define('#', materialItem)
            .pattern("   ")
            .pattern("# #")
            .pattern("# #")
            .unlockedBy(getHasName(materialItem), has(materialItem))
            .save(recipeOutput);
    }

    /**
     * Builds recipes for each armor piece that is true.
     * At least one parameter must be true or IllegalArgumentException is thrown.
     */
    public static void ArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem,
        Boolean helmetItem,
        Boolean chestplateItem,
        Boolean leggingsItem,
        Boolean bootsItem
    ) {
        if (!helmetItem && !chestplateItem && !leggingsItem && !bootsItem) {
            throw new IllegalArgumentException(
                "ArmorSetRecipeBuilder: At least one armor type must be true ("
                    + getMaterialBaseName(materialItem) + ")"
            );
        }

        // As in the tool set, the all-false guard runs before any recipe is saved, but a missing
        // piece throws after the earlier pieces were saved.
        if (helmetItem) {
            HelmetRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (chestplateItem) {
            ChestplateRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (leggingsItem) {
            LeggingsRecipeBuilder(modid, recipeOutput, materialItem);
        }

        if (bootsItem) {
            BootsRecipeBuilder(modid, recipeOutput, materialItem);
        }
    }

    // Wrapper for the full armor set
    public static void ArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        // All four flags are true, so only a missing armor item can make this throw.
        ArmorSetRecipeBuilder(modid, recipeOutput, materialItem, true, true, true, true);
    }

    /**
     * Convenience wrapper: Builds a full (or conditional) tool and armor set.
     */
    public static void CompleteToolAndArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem,
        Boolean swordItem,
        Boolean shovelItem,
        Boolean pickaxeItem,
        Boolean axeItem,
        Boolean hoeItem,
        Boolean helmetItem,
        Boolean chestplateItem,
        Boolean leggingsItem,
        Boolean bootsItem
    ) {
        // The tool half runs first. If every tool flag is false, this throws before any armor is
        // considered, even when armor flags are set. If every armor flag is false, it throws only
        // after the tool recipes were saved.
        ToolSetRecipeBuilder(modid, recipeOutput, materialItem, swordItem, shovelItem, pickaxeItem, axeItem, hoeItem);
        ArmorSetRecipeBuilder(modid, recipeOutput, materialItem, helmetItem, chestplateItem, leggingsItem, bootsItem);
    }

    // Wrapper for the complete tool and armor set
    public static void CompleteToolAndArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item materialItem
    ) {
        ToolSetRecipeBuilder(modid, recipeOutput, materialItem);
        ArmorSetRecipeBuilder(modid, recipeOutput, materialItem);
    }

    // =======
    // FUNCTIONS FOR CREATING SMITHING RECIPES (TOOL SET)
    // =======

    /**
     * Saves a smithing transform recipe with explicit recipe category.
     * The unlock advancement requires having the template (if any), the base item,
     * the addition item and the base material (if any).
     */
    public static void saveSmithingTransform(
        String modid,
        RecipeOutput recipeOutput,
        String recipeName,
        Item templateItem,          // Can be null or AIR for no template
        Item baseItem,              // The item to be upgraded
        Item additionItem,          // The material item to apply
        Item resultItem,            // The desired result
        Item baseMaterial,          // Base material for unlocking
        RecipeCategory category     // Recipe category for cookbook
    ) {
        // Create the basic smithing recipe
        boolean hasTemplate = templateItem != null && templateItem != Items.AIR;

        // A null or air template leaves the template slot empty, while the addition is always
        // required.
        Optional<Ingredient> templateOpt = hasTemplate ? Optional.of(Ingredient.of(templateItem)) : Optional.empty();
        Ingredient baseIng = Ingredient.of(baseItem);
        Optional<Ingredient> additionOpt = Optional.of(Ingredient.of(additionItem));
        ItemStackTemplate result = new ItemStackTemplate(resultItem);

        SmithingTransformRecipe recipe = new SmithingTransformRecipe(
            new Recipe.CommonInfo(true),  // showNotification = true
            templateOpt,
            baseIng,
            additionOpt,
            result
        );

        // Advancement that unlocks the recipe
        RecipeUnlockAdvancementBuilder advancementBuilder = new RecipeUnlockAdvancementBuilder();

        // Unlock criteria for the ingredients and the base material
        if (hasTemplate) {
            advancementBuilder.unlockedBy(getHasName(templateItem), has(templateItem));
        }
        advancementBuilder.unlockedBy(getHasName(baseItem), has(baseItem));
        advancementBuilder.unlockedBy(getHasName(additionItem), has(additionItem));

        // baseMaterial is never an ingredient. It only adds an unlock criterion, and it is skipped
        // when null or air.
        if (baseMaterial != null && baseMaterial != Items.AIR) {
            advancementBuilder.unlockedBy(getHasName(baseMaterial), has(baseMaterial));
        }

        // Build the recipe with proper category
        ResourceKey<Recipe<?>> key = recipeKey(modid, recipeName);
        // The advancement is built against the same key as the recipe. It has to exist before
        // accept, which takes recipe and advancement together.
        AdvancementHolder advancement = advancementBuilder.build(recipeOutput, key, category);
        recipeOutput.accept(key, recipe, advancement);
    }

    /** Creates a smithing recipe to upgrade a sword to a higher tier (with recipe category) */
    public static void SmithingSwordRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        // The base piece comes from baseMaterial and the result from additionItem. For
        // baseMaterial "iron_ingot" and additionItem "diamond", this upgrades minecraft:iron_sword
        // into minecraft:diamond_sword under the id <modid>:diamond_sword_smithing. The id holds
        // only the result name, so two upgrades into the same result from different bases collide.
        // The other smithing piece builders follow the same scheme.
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseSwordItem = getItemOrThrow("sword", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultSwordItem = getItemOrThrow("sword", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_sword_smithing",
            templateItem, baseSwordItem, additionItem, resultSwordItem, baseMaterial, RecipeCategory.TOOLS);
    }

    /** Creates a smithing recipe to upgrade a shovel to a higher tier (with recipe category) */
    public static void SmithingShovelRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseShovelItem = getItemOrThrow("shovel", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultShovelItem = getItemOrThrow("shovel", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_shovel_smithing",
            templateItem, baseShovelItem, additionItem, resultShovelItem, baseMaterial, RecipeCategory.TOOLS);
    }

    /** Creates a smithing recipe to upgrade a pickaxe to a higher tier (with recipe category) */
    public static void SmithingPickaxeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item basePickaxeItem = getItemOrThrow("pickaxe", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultPickaxeItem = getItemOrThrow("pickaxe", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_pickaxe_smithing",
            templateItem, basePickaxeItem, additionItem, resultPickaxeItem, baseMaterial, RecipeCategory.TOOLS);
    }

    /** Creates a smithing recipe to upgrade an axe to a higher tier (with recipe category) */
    public static void SmithingAxeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseAxeItem = getItemOrThrow("axe", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultAxeItem = getItemOrThrow("axe", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_axe_smithing",
            templateItem, baseAxeItem, additionItem, resultAxeItem, baseMaterial, RecipeCategory.TOOLS);
    }

    /** Creates a smithing recipe to upgrade a hoe to a higher tier (with recipe category) */
    public static void SmithingHoeRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseHoeItem = getItemOrThrow("hoe", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultHoeItem = getItemOrThrow("hoe", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_hoe_smithing",
            templateItem, baseHoeItem, additionItem, resultHoeItem, baseMaterial, RecipeCategory.TOOLS);
    }

    /**
     * Creates smithing upgrade recipes for selected tool types using RecipeCategory.TOOLS.
     * At least one tool type must be true.
     */
    public static void SmithingToolSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem,
        Boolean swordItem,
        Boolean shovelItem,
        Boolean pickaxeItem,
        Boolean axeItem,
        Boolean hoeItem
    ) {
        if (!swordItem && !shovelItem && !pickaxeItem && !axeItem && !hoeItem) {
            throw new IllegalArgumentException(
                "SmithingToolSetRecipeBuilder: At least one tool type must be true ("
                    + getMaterialBaseName(baseMaterial) + ")"
            );
        }

        // Each piece looks up both its base and its result item, so either one missing throws
        // IllegalStateException, with the earlier pieces already saved.
        if (swordItem) {
            SmithingSwordRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (shovelItem) {
            SmithingShovelRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (pickaxeItem) {
            SmithingPickaxeRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (axeItem) {
            SmithingAxeRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (hoeItem) {
            SmithingHoeRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
    }

    // Wrapper for smithing the full tool set
    public static void SmithingToolSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        SmithingToolSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem,
            true, true, true, true, true);
    }

    // =======
    // FUNCTIONS FOR CREATING VANILLA-STYLE SMITHING RECIPES ARMOR PIECES
    // =======

    /** Creates a smithing upgrade recipe for a helmet using RecipeCategory.COMBAT */
    public static void SmithingHelmetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseHelmetItem = getItemOrThrow("helmet", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultHelmetItem = getItemOrThrow("helmet", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_helmet_smithing",
            templateItem, baseHelmetItem, additionItem, resultHelmetItem, baseMaterial, RecipeCategory.COMBAT);
    }

    /** Creates a smithing upgrade recipe for a chestplate using RecipeCategory.COMBAT */
    public static void SmithingChestplateRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseChestplateItem = getItemOrThrow("chestplate", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultChestplateItem = getItemOrThrow("chestplate", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_chestplate_smithing",
            templateItem, baseChestplateItem, additionItem, resultChestplateItem, baseMaterial, RecipeCategory.COMBAT);
    }

    /** Creates a smithing upgrade recipe for leggings using RecipeCategory.COMBAT */
    public static void SmithingLeggingsRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseLeggingsItem = getItemOrThrow("leggings", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultLeggingsItem = getItemOrThrow("leggings", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_leggings_smithing",
            templateItem, baseLeggingsItem, additionItem, resultLeggingsItem, baseMaterial, RecipeCategory.COMBAT);
    }

    /** Creates a smithing upgrade recipe for boots using RecipeCategory.COMBAT */
    public static void SmithingBootsRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseBootsItem = getItemOrThrow("boots", modid, materialName);
        String resultName = getMaterialBaseName(additionItem);
        Item resultBootsItem = getItemOrThrow("boots", modid, resultName);

        saveSmithingTransform(modid, recipeOutput,
            resultName + "_boots_smithing",
            templateItem, baseBootsItem, additionItem, resultBootsItem, baseMaterial, RecipeCategory.COMBAT);
    }

    /**
     * Builds smithing upgrade recipes for selected armor pieces using RecipeCategory.COMBAT.
     * At least one armor type must be true.
     */
    public static void SmithingArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem,
        Boolean helmetItem,
        Boolean chestplateItem,
        Boolean leggingsItem,
        Boolean bootsItem
    ) {
        if (!helmetItem && !chestplateItem && !leggingsItem && !bootsItem) {
            throw new IllegalArgumentException(
                "SmithingArmorSetRecipeBuilder: At least one armor type must be true ("
                    + getMaterialBaseName(baseMaterial) + ")"
            );
        }

        if (helmetItem) {
            SmithingHelmetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (chestplateItem) {
            SmithingChestplateRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (leggingsItem) {
            SmithingLeggingsRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
        if (bootsItem) {
            SmithingBootsRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        }
    }

    // Wrapper for smithing the full armor set
    public static void SmithingArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        SmithingArmorSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem,
            true, true, true, true);
    }

    /**
     * Convenience wrapper: Builds smithing upgrade recipes for selected tools and armor pieces.
     * At least one tool type and at least one armor type must be true.
     */
    public static void SmithingToolAndArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem,
        // Tool parameters
        Boolean swordItem,
        Boolean shovelItem,
        Boolean pickaxeItem,
        Boolean axeItem,
        Boolean hoeItem,
        // Armor parameters
        Boolean helmetItem,
        Boolean chestplateItem,
        Boolean leggingsItem,
        Boolean bootsItem
    ) {
        // Same ordering as the crafting variant: all tool flags false throws before any armor, and
        // all armor flags false throws after the tool recipes were saved.
        SmithingToolSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem,
            swordItem, shovelItem, pickaxeItem, axeItem, hoeItem);
        SmithingArmorSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem,
            helmetItem, chestplateItem, leggingsItem, bootsItem);
    }

    // Wrapper for smithing the complete tool and armor set
    public static void SmithingToolAndArmorSetRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item baseMaterial,
        Item additionItem
    ) {
        SmithingToolSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
        SmithingArmorSetRecipeBuilder(modid, recipeOutput, templateItem, baseMaterial, additionItem);
    }

    // ---------------------------------------------------------------------------------------
    // SMITHING TEMPLATE COPYING RECIPE BUILDER
    // ---------------------------------------------------------------------------------------

    /**
     * Shaped crafting copier: yields 2 of the given smithing template.
     * Pattern (3 wide, 3 tall):
     * Row0:  coverMaterial, templateItem, coverMaterial
     * Row1:  coverMaterial, copyMaterial, coverMaterial
     * Row2:  coverMaterial, coverMaterial, coverMaterial
     */
    public static void SmithingTemplateCopyingRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item copyMaterial,  // material item for center slot
        Item coverMaterial  // e.g. diamond
    ) {
        // Two templates come out while one is consumed, a net gain of one per craft. The id names
        // the cover but not copyMaterial, so two copy recipes for one template and cover collide.
        // Only holding the template unlocks it.
        ShapedRecipeBuilder.shaped(BuiltInRegistries.ITEM, RecipeCategory.MISC, templateItem, 2)
            .define('S', templateItem)
            .define('C', copyMaterial)
            .define('#', coverMaterial)
            .pattern("#S#")
            .pattern("#C#")
            .pattern("###")
            .unlockedBy(getHasName(templateItem), has(templateItem))
            .save(recipeOutput, modid + ":" + getItemName(templateItem) + "_copying_with_" + getItemName(coverMaterial));
    }

    /** Wrapper using diamond as cover material. */
    public static void SmithingTemplateCopyingRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,
        Item copyMaterial
    ) {
        // Every copy recipe made through this wrapper ends in "_copying_with_diamond".
        SmithingTemplateCopyingRecipeBuilder(modid, recipeOutput, templateItem, copyMaterial, Items.DIAMOND);
    }

    // ---------------------------------------------------------------------------------------
    // SMITHING HORSE ARMOR RECIPE BUILDER (symmetrical to armor pieces)
    // ---------------------------------------------------------------------------------------

    /**
     * Creates a smithing recipe to transform a horse armor item into a higher-tier variant:
     * ${base}_horse_armor + additionItem → ${addition}_horse_armor (upgrade)
     */
    public static void SmithingHorseArmorRecipeBuilder(
        String modid,
        RecipeOutput recipeOutput,
        Item templateItem,  // may be null or AIR for no template
        Item baseMaterial,  // e.g., starstone_gem
        Item additionItem   // e.g., nebulite_ingot
    ) {
        // For baseMaterial "iron_ingot" the base is iron_horse_armor, tried under minecraft first.
        // The recipe goes under RecipeCategory.TOOLS, unlike the armor pieces, which use COMBAT.
        String materialName = getMaterialBaseName(baseMaterial);
        Item baseHorseArmorItem = getItemOrThrow("horse_armor", modid, materialName);

        String resultName = getMaterialBaseName(additionItem);
        Item resultHorseArmorItem = getItemOrThrow("horse_armor", modid, resultName);

        saveSmithingTransform(
            modid,
            recipeOutput,
            resultName + "_horse_armor_smithing",
            templateItem,
            baseHorseArmorItem,
            additionItem,
            resultHorseArmorItem,
            baseMaterial,
            RecipeCategory.TOOLS
        );
    }
}
