/*
 * Builds one data pack and gives it a block tag provider and an item tag provider. The generator
 * later runs both and writes their JSON files into that pack's output.
 */
package net.tortara.cafecore;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.tortara.cafecore.tags.BlockTagProvider;
import net.tortara.cafecore.tags.ItemTagProvider;

/**
 * Fabric data generation entry point: writes cafecore's block and item tags.
 */
public final class CafeCoreDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();

        pack.addProvider(BlockTagProvider::new);
        pack.addProvider(ItemTagProvider::new);
    }
}
