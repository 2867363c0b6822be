// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

/**
 * Only a source flag, whereas Minecraft's holds a fluid type.
 */
public class FluidState {
    private final boolean source;

    public FluidState(boolean source) { this.source = source; }

    public boolean m_76170_() { return source; }
}
