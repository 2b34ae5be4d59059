/*
 * Reads and writes the allay's single liked-player brain memory. likes matches the stored UUID
 * against a player, and like overwrites it, so an allay holds one liked player at a time.
 */
package net.tortara.cafecore.items.petStick;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.allay.Allay;

public final class AllayTrustUtil {
    private AllayTrustUtil() {}

    public static boolean likes(Allay allay, UUID playerId) {
        Brain<?> brain = allay.getBrain();
        Optional<UUID> memory = brain.getMemory(MemoryModuleType.LIKED_PLAYER);
        return memory.isPresent() && memory.get().equals(playerId);
    }

    public static void like(Allay allay, UUID playerId) {
        allay.getBrain().setMemory(MemoryModuleType.LIKED_PLAYER, playerId);
    }
}
