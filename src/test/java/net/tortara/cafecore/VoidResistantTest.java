/*
 * Checks how item entities below the world are handled, using the overworld of the single server
 * TestHost starts. Each item is placed at y -100 and the level is then ticked. A tagged diamond
 * must stay at the anchor height with gravity off, and dust must be sent near it unless particles
 * are disabled. A stick must be removed. Each test uses its own x (10.5, 20.5, 30.5) so that
 * dustAt, which filters on x, counts only dust near that test's item.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.tortara.cafecore.config.CafeCoreConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Test data puts minecraft:diamond in #cafecore:void_resistant. */
class VoidResistantTest {
    private final ServerLevel level = TestHost.server().overworld();
    /**
     * The anchor height is computed from the config when each test instance is created. With a
     * minimum Y of -64 and an offset of 2, for example, it would be -62.
     */
    private final double anchorY = level.getMinY() + CafeCoreConfig.anchorOffset;

    @AfterEach
    void restoreParticles() {
        // CafeCoreConfig holds static state shared by every test in the JVM. Without this reset,
        // the particles-off setting would leak into later dust checks. The value is always set
        // back to true, not to whatever it was before.
        CafeCoreConfig.enableParticles = true;
    }

    @Test
    void taggedItemIsPinnedAboveTheVoidWithDust() {
        ItemEntity item = spawn(Items.DIAMOND, 10.5);

        // The item is checked before any tick, so it must already be moved from y -100 to the
        // anchor when it is added to the level.
        assertEquals(anchorY, item.getY());
        for (int i = 0; i < 200; i++) level.tick();

        assertTrue(item.isAlive());
        assertEquals(anchorY, item.getY());
        assertTrue(item.isNoGravity());
        assertTrue(dustAt(10.5) > 0);
    }

    @Test
    void noDustWhenParticlesAreOff() {
        CafeCoreConfig.enableParticles = false;
        spawn(Items.DIAMOND, 20.5);
        for (int i = 0; i < 10; i++) level.tick();

        assertEquals(0, dustAt(20.5));
    }

    @Test
    void otherItemsFallAndAreRemovedBelowTheWorld() {
        ItemEntity item = spawn(Items.STICK, 30.5);
        for (int i = 0; i < 200; i++) level.tick();

        assertFalse(item.isAlive());
    }

    @Test
    void mixinKeepsCheckBelowWorldFromRemovingATaggedItem() {
        // This entity is never added to the level, so only checkBelowWorld itself can move it to
        // the anchor height.
        ItemEntity diamond = new ItemEntity(level, 0, -500, 0, new ItemStack(Items.DIAMOND));
        diamond.checkBelowWorld();
        assertTrue(diamond.isAlive());
        assertEquals(anchorY, diamond.getY());

        ItemEntity stick = new ItemEntity(level, 0, -500, 0, new ItemStack(Items.STICK));
        stick.checkBelowWorld();
        assertFalse(stick.isAlive());
    }

    private ItemEntity spawn(Item item, double x) {
        ItemEntity entity = new ItemEntity(level, x, -100, 0.5, new ItemStack(item));
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * A particle counts only if it is dust with exactly the color 0x9E3EFF and its x lies within
     * 0.1 of the given x; y and z are not checked.
     */
    private long dustAt(double x) {
        return level.getSentParticles().stream()
                .filter(sent -> sent.particle() instanceof DustParticleOptions dust && dust.color() == 0x9E3EFF)
                .filter(sent -> Math.abs(sent.x() - x) < 0.1)
                .count();
    }
}
