/*
 * Checks that the removeTooExpensive setting lets the anvil produce a result at a cost the plain
 * anvil refuses.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.tortara.cafecore.config.CafeCoreConfig;
import org.junit.jupiter.api.Test;

class AnvilTest {

    @Test
    void removeTooExpensiveLiftsTheCostCap() {
        TestHost.server();
        AnvilMenu anvil = new AnvilMenu();
        anvil.setItem(0, new ItemStack(Items.DIAMOND_SWORD), 31);
        anvil.setItem(1, new ItemStack(Items.DIAMOND), 15);
        // The finally block sets the shared static setting back to false, so a failed assertion
        // cannot leave the cap lifted for later tests.
        try {
            CafeCoreConfig.removeTooExpensive = false;
            anvil.createResult();
            assertTrue(anvil.getResult().isEmpty());

            CafeCoreConfig.removeTooExpensive = true;
            anvil.createResult();
            // A cost of 47 is above the level at which the vanilla anvil says Too Expensive, so a
            // result here shows the cap is gone.
            assertEquals(47, anvil.getCost());
            assertEquals(Items.DIAMOND_SWORD, anvil.getResult().getItem());
        } finally {
            CafeCoreConfig.removeTooExpensive = false;
        }
    }
}
