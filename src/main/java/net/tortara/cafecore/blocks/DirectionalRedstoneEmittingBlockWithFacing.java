/*
 * A redstone source block that stores a FACING property and emits its fixed strength on a chosen
 * set of sides, where FACING_DIRECTION stands for whichever side the placed block faces. The
 * constructor validates the set and registers a default state. getStateForPlacement sets FACING
 * from the placing player's view, and getSignal resolves FACING_DIRECTION from the state on every
 * query, so one block type can point its output in any direction.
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 *
 * A block with a FACING property that emits a redstone signal of a fixed strength,
 * but only toward the directions you choose. You can choose at most 5 fixed
 * directions, plus FACING_DIRECTION, which follows the block's facing.
 *
 * If you need a redstone-emitting block without the FACING property, see {@link DirectionalRedstoneEmittingBlock}.
 *
 *
 */

public class DirectionalRedstoneEmittingBlockWithFacing extends Block {

    private final int signalStrength;
    private final Set<RedstoneOutputDirection> outputDirections;

    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;

    public DirectionalRedstoneEmittingBlockWithFacing(
            Set<RedstoneOutputDirection> directions,
            int signalStrength,
            BlockBehaviour.Properties properties) {

        super(properties);

        if (directions.isEmpty()) {
            throw new IllegalArgumentException("Directions cannot be empty");
        }

        // Five fixed sides are the limit unless FACING_DIRECTION is included, which allows six
        // entries. For example, FACING_DIRECTION plus NORTH, EAST, SOUTH, WEST and UP passes,
        // while all six fixed sides fail, as does the full seven-value set.
        if ((directions.size() > 5 && !directions.contains(RedstoneOutputDirection.FACING_DIRECTION))
                || directions.size() > 6) {

            throw new IllegalArgumentException(
                    "Directional block must have 1 to 5 directions. Use the RedstoneEmittingBlockWithFacing method instead to make a block that emits signal in every direction."
            );
        }

        this.signalStrength = signalStrength;
        this.outputDirections = directions;

        // NORTH is only the default; placement replaces it.
        this.registerDefaultState(
                this.stateDefinition.any().setValue(FACING, Direction.NORTH)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing is the opposite of where the player looks, so looking north places the block
        // facing south, toward the player.
        return this.defaultBlockState()
                .setValue(FACING, context.getNearestLookingDirection().getOpposite());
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

        for (RedstoneOutputDirection directionOption : outputDirections) {

            Direction actualDirection;

            if (directionOption == RedstoneOutputDirection.FACING_DIRECTION) {

                // FACING_DIRECTION is read from the current state. A fixed side equal to the
                // facing resolves to the same side and returns the same strength.
                actualDirection = state.getValue(FACING);

            } else {

                actualDirection = directionOption.toDirection();
            }

            if (actualDirection == null) {
                continue;
            }

            if (checkDirection == actualDirection.getOpposite()) {
                return signalStrength;
            }
        }

        return 0;
    }
}
