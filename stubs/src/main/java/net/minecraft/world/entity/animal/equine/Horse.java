// Stand-in for Minecraft's Horse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.level.Level;

/**
 * Adds nothing to AbstractHorse, unlike Minecraft's Horse with its variants.
 */
public class Horse extends AbstractHorse {
    public Horse(Level level) {
        super(level);
    }
}
