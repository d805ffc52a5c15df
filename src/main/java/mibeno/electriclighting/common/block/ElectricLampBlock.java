/*
 * Defines the lamp block shared by every color. It carries a boolean ENABLED state that starts
 * false, creates an ElectricLampTile through the EL_TILE type, and hands that type the tile's
 * static tick. A main-hand use toggles the tile's blink state. BlockInit's state function turns
 * ENABLED into 15 or 0.
 */
package mibeno.electriclighting.common.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import mibeno.electriclighting.Init.TileEntityInit;
import mibeno.electriclighting.common.tile.ElectricLampTile;

public class ElectricLampBlock extends Block implements EntityBlock {

    /**
     * Registered as the property named enabled; the constructor and BlockInit's per-state function
     * both depend on it being in the state definition.
     */
    public static final BooleanProperty ENABLED = BooleanProperty.m_61465_("enabled");

    public ElectricLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49965_().m_61091_().m_49966_().m_61124_(ENABLED, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult trace) {
        // Off-hand calls skip the tile entirely and return PASS.
        if (hand == InteractionHand.MAIN_HAND) {
            BlockEntity tile = world.m_7702_(pos);
            // Only a matching ElectricLampTile is changed, and only when m_5776_() is false; the
            // client answers SUCCESS too, so it swings the arm and does not use the held item. Any
            // other case falls through to PASS.
            if (tile instanceof ElectricLampTile lamp) {
                if (!world.m_5776_()) {
                    lamp.changeBlinkState(); //this one will flash
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * The tile comes from the registered EL_TILE type, so that type must be registered before any
     * lamp is placed or loaded.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.EL_TILE.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the EL_TILE type gets ElectricLampTile::tick; any other type gets null, meaning no
        // ticker.
        return type == TileEntityInit.EL_TILE.get() ? ElectricLampTile::tick : null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without ENABLED here, the constructor's m_61124_ call and the state function in
        // BlockInit would refer to a property the block's states lack.
        builder.m_61104_(ENABLED);
    }

}
