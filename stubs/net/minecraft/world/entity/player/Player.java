// Stand-in for Minecraft 1.18.2: a player, who can only right-click a block.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player {

    /**
     * Host: a right-click with the given hand on the block at pos.
     */
    public InteractionResult rightClick(Level level, BlockPos pos, InteractionHand hand) {
        BlockState state = level.m_8055_(pos);
        return state.getBlock().m_6227_(state, level, pos, this, hand, new BlockHitResult(pos));
    }
}
