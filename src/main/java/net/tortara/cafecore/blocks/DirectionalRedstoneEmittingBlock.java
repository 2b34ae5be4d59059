/*
 * A stateless block that acts as a constant redstone source on a fixed subset of its sides. The
 * constructor validates the chosen RedstoneOutputDirection set once, and getSignal consults it on
 * every redstone query. The output never depends on placement or block state.
 */
package net.tortara.cafecore.blocks;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 *
 * A block that emits a redstone signal of a fixed strength, but only toward the
 * directions you choose. You can choose 1 to 5 directions; FACING_DIRECTION is not
 * allowed, since this block has no facing.
 *
 * If you want a directional redstone emitting block which has a facing property, use {@link DirectionalRedstoneEmittingBlockWithFacing} instead.
 *
 *
 */

public class DirectionalRedstoneEmittingBlock extends Block {

    private final int signalStrength;
    private final Set<RedstoneOutputDirection> outputDirections;

    public DirectionalRedstoneEmittingBlock(
            Set<RedstoneOutputDirection> directions,
            int signalStrength,
            BlockBehaviour.Properties properties) {

        super(properties);

        // Validation rejects an empty set and more than five entries. It also rejects
        // FACING_DIRECTION, which has no Direction here because the block defines no FACING
        // property.
        if (directions.isEmpty()) {
            throw new IllegalArgumentException("Directions cannot be empty");
        }

        if (directions.size() > 5) {
            throw new IllegalArgumentException(
                    "Directional block must have 1 to 5 directions. Use the RedstoneEmittingBlock method instead to make a block that emits signal in every direction."
            );
        }

        if (directions.contains(RedstoneOutputDirection.FACING_DIRECTION)) {
            throw new IllegalArgumentException(
                    "FACING_DIRECTION cannot be used in this block type."
            );
        }

        this.signalStrength = signalStrength;
        this.outputDirections = directions;
    }

    /**
     * No properties are added, so the block has a single state and placement simply returns it.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {

    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState();
    }

    @Override
    public boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    public int getSignal(
            BlockState state,
            BlockGetter level,
            BlockPos pos,
            Direction checkDirection) {

        // The game passes the direction pointing from the reading neighbour toward this block, so
        // a chosen side answers when checkDirection is its opposite. For example, with {UP, EAST}
        // a query carrying DOWN or WEST returns signalStrength, and every other side returns 0.
        for (RedstoneOutputDirection directionOption : outputDirections) {

            Direction actualDirection = directionOption.toDirection();

            if (actualDirection != null &&
                    checkDirection == actualDirection.getOpposite()) {

                return signalStrength;
            }
        }

        return 0;
    }
}
