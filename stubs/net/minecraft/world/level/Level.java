// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

/**
 * Concrete here; Minecraft's Level is abstract.
 */
public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    protected long dayTime;

    public Level(boolean clientSide, long dayTime) { this.clientSide = clientSide; this.dayTime = dayTime; }

    public boolean m_5776_() { return clientSide; }

    public long m_46468_() { return dayTime; }
}
