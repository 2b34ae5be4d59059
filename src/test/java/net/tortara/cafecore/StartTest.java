/*
 * Checks, once the test server has started, that the loader ran CafeCore and that both mixins were
 * merged into their Minecraft classes.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AnvilMenu;
import net.tortara.cafecore.items.petStick.PetStickItem;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loaderRunsCafeCoreAndTheAgentAppliesBothMixins() {
        TestHost.server();

        // CafeCore ran from fabric.mod.json: item, settings file and command are there.
        assertInstanceOf(PetStickItem.class, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("cafecore", "pet_stick")));
        assertTrue(Files.exists(TestHost.configFile()));
        // More than one line means the header plus at least one mod.
        assertTrue(TestHost.run("cafémods").size() > 1);

        assertTrue(hasMergedMethod(Entity.class, "cafecore$rescueVoidResistantItem"));
        assertTrue(hasMergedMethod(AnvilMenu.class, "cafecore$removeMaximumAnvilCost"));
    }

    /**
     * Looks for a declared method whose name contains the handler name, so a merged method whose
     * name has extra text around it still counts.
     */
    private static boolean hasMergedMethod(Class<?> target, String name) {
        return Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains(name));
    }
}
