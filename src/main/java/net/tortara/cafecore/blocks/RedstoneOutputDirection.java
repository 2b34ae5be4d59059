package net.tortara.cafecore.blocks;

import net.minecraft.core.Direction;

/**
 * An enum which holds all six directions, plus a special "FACING_DIRECTION" constant.
 * Only used for making redstone-emitting blocks. For regular directions, see net.minecraft.core.Direction
 *
 */
public enum RedstoneOutputDirection {
    FACING_DIRECTION,
    NORTH,
    EAST,
    SOUTH,
    WEST,
    UP,
    DOWN;

    // Converts redstone direction to Minecraft direction
    public Direction toDirection() {
        // FACING_DIRECTION has no fixed direction, so callers must resolve it themselves or skip
        // the null.
        if (this == FACING_DIRECTION) return null;
        // Depends on each constant name matching a Direction name exactly. A renamed constant
        // makes valueOf throw IllegalArgumentException.
        return Direction.valueOf(this.name());
    }
}
