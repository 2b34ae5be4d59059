package net.tortara.cafecore.items;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.tortara.cafecore.config.CafeCoreConfig;
import net.tortara.cafecore.tags.ItemTagsUtil;

/**
 * Server-side handling for void-resistant items.
 *
 * <p>When an item entity in the tag falls below {@code minY + anchorOffset},
 * this handler:</p>
 * <ul>
 *   <li>Teleports it to {@code minY + anchorOffset}.</li>
 *   <li>Zeroes its motion, enables no-gravity, and resets fall distance.</li>
 *   <li>Spawns color-configurable dust particles from the bottom of the world
 *       up to the anchor height beneath the item, plus a small floor burst.</li>
 * </ul>
 *
 * <p>See {@link #rescueFromVoid(ItemEntity, ServerLevel)}.</p>
 */
public final class VoidResistantHandler {
    /**
     * Tracks eligible item entities without scanning every entity on every level tick.
     * Populated when entities load and pruned lazily each tick.
     */
    private static final Set<ItemEntity> TRACKED = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Items are pinned as soon as they load, so one spawned below the anchor is held before its
     * first tick. The same items are also pinned again at both the start and end of every level
     * tick.
     */
    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof ItemEntity item && isVoidResistant(item)) {
                TRACKED.add(item);
                rescueFromVoid(item, level);
            }
        });

        ServerEntityEvents.ENTITY_UNLOAD.register((entity, level) -> {
            if (entity instanceof ItemEntity item) {
                TRACKED.remove(item);
            }
        });

        ServerTickEvents.START_LEVEL_TICK.register(VoidResistantHandler::rescueTrackedItems);
        ServerTickEvents.END_LEVEL_TICK.register(VoidResistantHandler::tick);
    }

    private static void rescueTrackedItems(ServerLevel level) {
        // TRACKED spans all levels; dead entries are dropped here, and each level then handles
        // only its own items.
        TRACKED.removeIf(candidate -> candidate == null || !candidate.isAlive());

        for (ItemEntity item : TRACKED) {
            // The anchor depends on this level's minimum Y, so items in other levels are skipped.
            if (item.level() == level && isVoidResistant(item)) {
                // Re-pin anchored items at the start of the level tick as well.
                rescueFromVoid(item, level);
            }
        }
    }

    private static void tick(ServerLevel level) {
        double minY = level.getMinY();
        // With minY -64 and the default offset 2.0, anchorY is -62.
        double anchorY = minY + CafeCoreConfig.anchorOffset;

        TRACKED.removeIf(candidate -> candidate == null || !candidate.isAlive());

        for (ItemEntity item : TRACKED) {
            if (item.level() != level) continue;
            if (!isVoidResistant(item)) {
                // Clear no-gravity left over once the item no longer qualifies.
                if (item.isNoGravity()) item.setNoGravity(false);
                continue;
            }

            rescueFromVoid(item, level);

            // The 0.5 margin keeps gravity off while the item sits pinned at anchorY. With anchor
            // -62, gravity returns only above -61.5, and a falling item is pinned again later.
            if (item.isNoGravity() && item.getY() > anchorY + 0.5) {
                // Only clear no-gravity once the item is clearly above the anchor.
                item.setNoGravity(false);
            }

            if (!CafeCoreConfig.enableParticles) continue;

            // Only emit every other tick while the item is near the anchor.
            if ((item.tickCount & 1) != 0) continue;
            // Particles are drawn only within one block above the anchor; with anchor -62 that
            // means y below -61.
            if (item.getY() >= anchorY + 1.0) continue;

            var color = color();

            // Draw a particle column from the bottom of the world up to the anchor
            // height. Particles are spaced particleStep blocks apart.
            for (double y = minY; y <= anchorY; y += CafeCoreConfig.particleStep) {
                // Random horizontal jitter of up to ±0.05 blocks.
                double jx = (level.getRandom().nextDouble() - 0.5) * 0.1;
                double jz = (level.getRandom().nextDouble() - 0.5) * 0.1;
                level.sendParticles(color, item.getX() + jx, y, item.getZ() + jz, 1, 0, 0, 0, 0);
            }

            // Floor-sit burst right at the anchor where the item hovers.
            level.sendParticles(color, item.getX(), anchorY - 0.1, item.getZ(), 6, 0.02, 0.02, 0.02, 0);
        }
    }

    /** True when the stack is non-empty and in the void-resistant item tag. */
    public static boolean isVoidResistant(ItemEntity item) {
        // An empty stack never qualifies, even if its item would match the tag.
        return !item.getItem().isEmpty() && item.getItem().is(ItemTagsUtil.VOID_RESISTANT);
    }

    /**
     * Pins the item at {@code minY + anchorOffset} so it cannot continue falling.
     * Returns whether the item was rescued (below the anchor and in the tag).
     */
    public static boolean rescueFromVoid(ItemEntity item, ServerLevel level) {
        double anchorY = level.getMinY() + CafeCoreConfig.anchorOffset;
        // An item already at or above the anchor is left alone, so a pinned item at exactly
        // anchorY is not reset again.
        if (!isVoidResistant(item) || item.getY() >= anchorY) return false;

        item.setPos(item.getX(), anchorY, item.getZ());
        item.setDeltaMovement(0.0, 0.0, 0.0);
        item.setNoGravity(true);
        // Clearing fall distance stops damage or effects building up from the fall before the pin.
        item.fallDistance = 0.0;
        return true;
    }

    private static DustParticleOptions color() {
        try {
            // "#9E3EFF" parses to 0x9E3EFF. The catch covers a value set directly on the field
            // without passing load()'s check.
            return new DustParticleOptions(Integer.parseInt(CafeCoreConfig.particleColor.substring(1), 16), 1.0f);
        } catch (RuntimeException ignored) {
            return new DustParticleOptions(0x9E3EFF, 1.0f);
        }
    }
}
