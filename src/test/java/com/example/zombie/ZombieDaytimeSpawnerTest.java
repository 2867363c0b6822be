/*
 * Drives the daytime zombie spawner through its tick handler on the flat stub ServerLevel and
 * checks which zombies the level holds afterwards. Each test builds levels with level and at,
 * fires one tick event through tick, and reads back every entity of type f_20501_. The config
 * written before all tests allows 2 to 4 zombies and a cap of 4, and lists sand before "Bad Id"
 * and dirt after it; the stub ResourceLocation rejects "Bad Id" for its space and capitals.
 */
package com.example.zombie;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraftforge.event.TickEvent.Phase.END;
import static net.minecraftforge.event.TickEvent.Phase.START;

import com.example.zombiemod.CustomZombie;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, with this config written before the spawner first loads. */
class ZombieDaytimeSpawnerTest {
    @BeforeAll
    static void writeConfig() throws Exception {
        // The folder is made first because writeString fails when the parent directory is missing.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/zombie_spawn_config.json"), """
                {"minSpawnCount": 2, "maxSpawnCount": 4, "spawnChance": 1, "maxZombiesPerPlayer": 4,
                 "validSpawnBlocks": ["minecraft:grass_block", "minecraft:sand", "Bad Id", "minecraft:dirt"]}""");
    }

    static ServerLevel level(String ground, int groundY, long dayTime, int... playerXs) {
        ServerLevel level = new ServerLevel(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ground)), groundY, dayTime);
        // Players are plain Entity objects with a null type, so the type filter in tick never
        // lists them. Each player stands at block (x, 64, 0), whatever groundY is.
        for (int x : playerXs)
            level.m_6907_().add(at(new Entity(null, level), x));
        return level;
    }

    static <T extends Entity> T at(T entity, int x) {
        entity.m_20219_(Vec3.m_82539_(new BlockPos(x, 64, 0)));
        return entity;
    }

    static List<Zombie> tick(Level level, TickEvent.Phase phase) {
        ZombieDaytimeSpawner.onLevelTick(new TickEvent.LevelTickEvent(phase, level));
        return level instanceof ServerLevel server ? server.m_143280_(EntityType.f_20501_, zombie -> true) : List.of();
    }

    @Test
    void spawnsSunproofZombiesOnTheSurfaceNearThePlayerByDay() {
        ServerLevel level = level("grass_block", 64, 1000, 0);
        List<Zombie> zombies = tick(level, END);
        assertTrue(zombies.size() >= 2 && zombies.size() <= 4);
        for (Zombie zombie : zombies) {
            BlockPos pos = zombie.m_20183_();
            assertInstanceOf(CustomZombie.class, zombie);
            assertEquals(64, pos.m_123342_());
            assertTrue(Math.abs(pos.m_123341_()) <= 50 && Math.abs(pos.m_123343_()) <= 50);
        }
        // Ticks 1001 to 1100 all fall below 12000. Each of them drops every zombie whose m_5884_
        // is true, so the list stays equal only if no spawned zombie answers true.
        for (int i = 0; i < 100; i++)
            level.tick();
        assertEquals(zombies, level.m_143280_(EntityType.f_20501_, zombie -> true));
    }

    @Test
    void spawnsNothingOnStartAtNightClientSideWithoutPlayersOrAtTheCap() {
        ServerLevel level = level("grass_block", 64, 1000, 0);
        assertEquals(0, tick(level, START).size());
        assertEquals(0, tick(level("grass_block", 64, 13000, 0), END).size());
        // For a client-side plain Level, tick lists nothing, so this call checks only that the
        // handler returns normally.
        tick(new Level(true, 1000), END);
        assertEquals(0, tick(level("grass_block", 64, 1000), END).size());
        // Four zombies at x 10, near the one player, reach the cap of 4, so END must add none. No
        // level tick runs here to drop them by day.
        for (int i = 0; i < 4; i++)
            level.m_7967_(at(new Zombie(EntityType.f_20501_, level), 10));
        assertEquals(4, tick(level, END).size());
    }

    @Test
    void refusesUnlistedGroundGroundBelowSeaLevelAndBlocksListedAfterABadId() {
        assertEquals(0, tick(level("stone", 64, 1000, 0), END).size());
        // Here the surface height is 60, against the stub's fixed sea level of 63.
        assertEquals(0, tick(level("grass_block", 60, 1000, 0), END).size());
        // dirt is listed after the rejected id and sand before it, so the test expects reading the
        // list to stop at that id.
        assertEquals(0, tick(level("dirt", 64, 1000, 0), END).size());
        assertTrue(tick(level("sand", 64, 1000, 0), END).size() >= 2);
    }

    @Test
    void despawnsZombiesFarFromEveryPlayer() {
        ServerLevel level = level("grass_block", 64, 1000, 0, 1000);
        // The players are at x 0 and 1000. far is 400 and 600 blocks from them, near is 900 and
        // 100, so the expected despawn limit lies between 100 and 400.
        Zombie far = at(new Zombie(EntityType.f_20501_, level), 400);
        Zombie near = at(new Zombie(EntityType.f_20501_, level), 900);
        level.m_7967_(far);
        level.m_7967_(near);
        List<Zombie> zombies = tick(level, END);
        assertFalse(zombies.contains(far));
        assertTrue(zombies.contains(near));
    }
}
