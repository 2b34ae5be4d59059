// Stand-in for Minecraft's BlockPlaceContext: where the placing player looks.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction nearestLookingDirection;

    public BlockPlaceContext(Direction nearestLookingDirection) {
        this.nearestLookingDirection = nearestLookingDirection;
    }

    public Direction getNearestLookingDirection() {
        return nearestLookingDirection;
    }
}
