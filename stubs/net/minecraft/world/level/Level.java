// Stand-in for Minecraft 1.18.2: a world of block states and block entities; it has no air, so an empty position holds null.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {

    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected boolean unsaved;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() {
        return isClientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.get(pos);
    }

    /**
     * Another state of the same block keeps the block entity; another block replaces it.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored here; in Minecraft they decide whether neighbours are updated and
        // clients are told of the change.
        BlockState old = states.put(pos, state);
        if (old == state) {
            return false;
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.getBlock() == state.getBlock()) {
            blockEntity.setBlockState(state);
        } else {
            if (blockEntity != null) {
                blockEntities.remove(pos).m_7651_();
            }
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                addBlockEntity(entityBlock.m_142194_(pos, state));
            }
        }
        unsaved = true;
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Host: the light level at pos. */
    public int getLightEmission(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return state == null ? 0 : state.getLightEmission();
    }

    public void blockEntityChanged(BlockPos pos) {
        unsaved = true;
    }

    protected void addBlockEntity(BlockEntity blockEntity) {
        if (blockEntity == null) {
            return;
        }
        if (!blockEntity.getType().isValid(blockEntity.m_58900_())) {
            throw new IllegalStateException(blockEntity.getType().getRegistryName() + " is not valid for " + blockEntity.m_58900_());
        }
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }
}
