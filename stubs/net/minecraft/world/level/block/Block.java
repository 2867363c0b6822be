// Stand-in for Minecraft's Block: a block type with its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final BlockState state;

    public Block(boolean solid, boolean fluidSource) { state = new BlockState(this, solid, fluidSource); }
}
