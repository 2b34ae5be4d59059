// Stand-in for Minecraft's MemoryModuleType: the memory the mod names.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<UUID> LIKED_PLAYER = new MemoryModuleType<>();
}
