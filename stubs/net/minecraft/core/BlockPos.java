// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * Compared by identity, unlike Minecraft's coordinate-equal BlockPos.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
