/*
 * Mod entry point that registers items and loads the config. It then points the version fetcher at
 * cafecore's own update feed, adds the pet stick to the operator blocks creative tab, and hooks up
 * the item, recipe, command and update-notice handlers.
 */
package net.tortara.cafecore;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.world.item.CreativeModeTabs;
import net.tortara.cafecore.config.CafeCoreConfig;
import net.tortara.cafecore.items.VoidResistantHandler;
import net.tortara.cafecore.items.petStick.PetStickEvents;
import net.tortara.cafecore.recipes.RecipeBookUnlockHandler;
import net.tortara.cafecore.versionChecker.CafeCoreVersionFetcher;
import net.tortara.cafecore.versionChecker.VersionNotifyHandler;

public final class CafeCore implements ModInitializer {

    public static final String MOD_ID = "cafecore";

    @Override
    public void onInitialize() {
        // Items are registered first so PET_STICK exists before the creative-tab listener below
        // hands it to the tab.
        CafeCoreItems.register();

        CafeCoreConfig.load();

        CafeCoreVersionFetcher.registerCoreUpdateSource(
                "https://updates.example/modversions/cafecore-fabric-26.2.json"
        );

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.OP_BLOCKS).register(
                (FabricCreativeModeTabOutput output)
                        -> output.accept(CafeCoreItems.PET_STICK)
        );

        VoidResistantHandler.register();

        PetStickEvents.register();

        RecipeBookUnlockHandler.register();

        CafeCommands.register();

        VersionNotifyHandler.register();
    }
}
