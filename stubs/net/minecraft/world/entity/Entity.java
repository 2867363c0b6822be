// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Compared by identity here; Minecraft's Entity compares and hashes by its numeric id.
 */
public class Entity {
    public final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public void m_20219_(Vec3 position) { this.position = position; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    public double m_20280_(Entity other) {
        double dx = position.x - other.position.x, dy = position.y - other.position.y, dz = position.z - other.position.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_146870_() { level.entities.remove(this); }
}
