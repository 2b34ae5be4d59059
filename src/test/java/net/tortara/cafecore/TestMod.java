/*
 * Registers the test mod's content under the testmod namespace. The four static fields register
 * their items and block when the class is first initialized, which is before onInitialize can run.
 * onInitialize then adds nine armor and tool pieces and a diamond_sword, and points testmod's
 * version checks at the local test HTTP server.
 */
package net.tortara.cafecore;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.tortara.cafecore.registry.CafeBlockRegistry;
import net.tortara.cafecore.registry.CafeItemRegistry;
import net.tortara.cafecore.versionChecker.CafeCoreVersionFetcher;

/** Main entrypoint of the test mod "testmod", which depends on cafecore as other Cafe mods do. */
public final class TestMod implements ModInitializer {
    static final Item CAFE_INGOT = CafeItemRegistry.simple("testmod", "cafe_ingot");
    static final Item CAFE_EMBER = CafeItemRegistry.fireproof("testmod", "cafe_ember");
    static final CafeBlockRegistry.BlockWithItem CAFE_BLOCK =
            CafeBlockRegistry.withFireproofItem("testmod", "cafe_block", BlockBehaviour.Properties.of());
    static final Item TEMPLATE = CafeItemRegistry.simple("testmod", "cafe_upgrade_smithing_template");

    @Override
    public void onInitialize() {
        // Each piece becomes the item id testmod:cafe_<piece>; for example "pickaxe" gives
        // testmod:cafe_pickaxe.
        for (String piece : List.of("sword", "shovel", "pickaxe", "axe", "hoe", "helmet", "chestplate", "leggings", "boots")) {
            CafeItemRegistry.simple("testmod", "cafe_" + piece);
        }
        // Shadowed by minecraft:diamond_sword in RecipeUtil's lookups.
        CafeItemRegistry.simple("testmod", "diamond_sword");
        // TestHost.url builds the address from the port of TestHost's HTTP server, so that server
        // must already exist when this runs. A check then receives whatever TestHost.RESPONSES
        // holds for /versions.json at that moment, or a 404 when nothing is stored.
        CafeCoreVersionFetcher.registerUpdateSource("testmod", TestHost.url("/versions.json"));
    }
}
