// Stand-in for Minecraft's Zombie, which burns in sunlight.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

/**
 * Extends Entity here, whereas Minecraft's Zombie extends Monster.
 */
public class Zombie extends Entity {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public boolean m_5884_() { return true; }

    public void m_6518_(ServerLevel level, Object difficulty, MobSpawnType reason, Object groupData, Object tag) {
    }
}
