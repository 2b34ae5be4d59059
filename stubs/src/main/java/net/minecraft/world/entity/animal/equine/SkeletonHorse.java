// Stand-in for Minecraft's SkeletonHorse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.level.Level;

/**
 * Lacks the trap behaviour of Minecraft's SkeletonHorse.
 */
public class SkeletonHorse extends AbstractHorse {
    public SkeletonHorse(Level level) {
        super(level);
    }
}
