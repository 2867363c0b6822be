// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final boolean solid;
    private final FluidState fluid;

    /**
     * Only solidity and fluid-source flags are kept, whereas Minecraft's block states hold
     * property values.
     */
    public BlockState(Block block, boolean solid, boolean fluidSource) {
        this.block = block; this.solid = solid; this.fluid = new FluidState(fluidSource);
    }

    public Block m_60734_() { return block; }

    public boolean m_60804_(Level level, BlockPos pos) { return solid; }

    public FluidState m_60819_() { return fluid; }
}
