// Stand-in for Minecraft 1.18.2 with Forge: a block, its states and its name.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.stateDefinition = builder.create(BlockState::new);
        m_49959_(stateDefinition.getPossibleStates().get(0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return stateDefinition;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    public MutableComponent m_49954_() {
        ResourceLocation id = getRegistryName();
        return new MutableComponent("block." + id.namespace() + "." + id.path());
    }

    @Override
    public Item asItem() {
        // A block with no item gives null here, whereas Minecraft gives the air item.
        return Item.byBlock(this);
    }
}
