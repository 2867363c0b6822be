/*
 * Checks that the mod and the spawner carry the same id, zombiemod, in their annotations, and that
 * loading the spawner with no config file writes the defaults.
 */
package com.example.zombie;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.Test;

class ZombieModTest {
    @Test
    void modAndSpawnerShareOneId() {
        assertEquals("zombiemod", ZombieMod.MODID);
        assertEquals(ZombieMod.MODID, ZombieMod.class.getAnnotation(Mod.class).value());
        assertEquals(ZombieMod.MODID, ZombieDaytimeSpawner.class.getAnnotation(Mod.EventBusSubscriber.class).modid());
    }

    @Test
    void firstLoadWritesTheDefaultConfig() throws Exception {
        Path config = Path.of("config/zombie_spawn_config.json");
        Files.deleteIfExists(config);
        // Class.forName runs the spawner's static setup only if nothing in this JVM loaded the
        // class before; otherwise no file is written.
        Class.forName(ZombieDaytimeSpawner.class.getName());
        // Parsed trees are compared, so key order and spacing don't matter.
        assertEquals(JsonParser.parseString("""
                {"minSpawnCount": 3, "maxSpawnCount": 3, "spawnChance": 50, "maxZombiesPerPlayer": 25, "maxZombieDistance": 300,
                 "validSpawnBlocks": ["minecraft:grass_block", "minecraft:dirt", "minecraft:sand"]}"""),
                JsonParser.parseString(Files.readString(config)));
    }
}
