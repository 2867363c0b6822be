/*
 * Zombie subclass created by the spawner that changes only m_5884_, which always returns false,
 * and leaves all other behaviour to Zombie.
 */
package com.example.zombiemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class CustomZombie extends Zombie {
    public CustomZombie(EntityType<? extends Zombie> type, Level world) {
        super(type, world);
    }

    @Override
    public boolean m_5884_() {
        return false; // Makes the zombie ignore sunlight
    }
}
