// Stand-in for Minecraft 1.18.2: the server's world, which ticks its block entities and can be saved and loaded again.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {

    private final Map<BlockPos, CompoundTag> saved = new HashMap<>();

    public ServerLevel() {
        super(false);
    }

    /** One game tick: each block entity runs the ticker its block gives for the current state. */
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                tick(blockEntity, m_8055_(blockEntity.m_58899_()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity, BlockState state) {
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) {
            ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }

    /**
     * Saves the block entities if anything changed since the last save, unloads them, and loads
     * fresh ones from what was saved, as when the world is closed and opened again.
     */
    public void saveAndReload() {
        if (unsaved) {
            saved.clear();
            blockEntities.forEach((pos, blockEntity) -> saved.put(pos, blockEntity.saveWithoutMetadata()));
            unsaved = false;
        }
        blockEntities.values().forEach(BlockEntity::m_7651_);
        blockEntities.clear();
        saved.forEach((pos, nbt) -> {
            BlockState state = m_8055_(pos);
            BlockEntity blockEntity = ((EntityBlock) state.getBlock()).m_142194_(pos, state);
            blockEntity.m_142466_(nbt);
            addBlockEntity(blockEntity);
        });
    }
}
