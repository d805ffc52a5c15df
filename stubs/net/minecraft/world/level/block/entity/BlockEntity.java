// Stand-in for Minecraft 1.18.2 with Forge: the data and behaviour that a placed block keeps.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {

    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;
    private Level level;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public Level m_58904_() {
        return level;
    }

    public BlockPos m_58899_() {
        return worldPosition;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void m_6596_() {
        if (level != null) {
            // This only marks the world unsaved; Minecraft also updates neighbouring comparators
            // when the state is not air.
            level.blockEntityChanged(worldPosition);
        }
    }

    public void m_7651_() {
        this.remove = true;
    }

    protected void m_183515_(CompoundTag nbt) {
    }

    public void m_142466_(CompoundTag nbt) {
    }

    public void deserializeNBT(CompoundTag nbt) {
        m_142466_(nbt);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Always empty here, whereas Forge also offers the capabilities that events attached to
        // the block entity.
        return LazyOptional.empty();
    }

    /**
     * Asks the client to redraw the block's model; the stand-in has no client.
     */
    public void requestModelDataUpdate() {
    }

    /** Host: the tag that the world saves for this block entity. */
    public CompoundTag saveWithoutMetadata() {
        CompoundTag nbt = new CompoundTag();
        m_183515_(nbt);
        return nbt;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public boolean isRemoved() {
        return remove;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }
}
