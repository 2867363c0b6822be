/*
 * Spawns CustomZombie entities near a randomly chosen position on qualifying level ticks, and
 * removes zombies that are far from every element of m_6907_. Limits come from a JSON config file.
 * Loading the class runs the static block, which writes a default file if none exists and then
 * loads it into static fields shared by all ticks. Each END-phase tick must pass a time window, a
 * random chance and a cap scaled by m_6907_ before onLevelTick calls getValidSpawnLocation once
 * per attempt and finally despawnDistantZombies.
 */
package com.example.zombie;

import com.example.zombiemod.CustomZombie;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zombiemod")
public class ZombieDaytimeSpawner {
    private static final Random random = new Random();

    /**
     * Relative path, resolved against the process working directory.
     */
    private static final String CONFIG_FILE = "config/zombie_spawn_config.json";
    /**
     * Inclusive bounds on attempts per spawn event, and maxSpawnCount must not be below
     * minSpawnCount.
     */
    private static int minSpawnCount = 3;
    private static int maxSpawnCount = 3;
    /**
     * A qualifying tick spawns with odds of 1 in spawnChance, so 50 gives 1/50, and the value must
     * be positive for nextInt.
     */
    private static int spawnChance = 50;
    /**
     * Multiplied by the size of m_6907_ to give the total cap, e.g. 25 × 2 = 50.
     */
    private static int maxZombiesPerPlayer = 25;
    /**
     * Compared squared against m_20280_, so 300 becomes 90000.
     */
    private static int maxZombieDistance = 300;
    /**
     * Filled only by loadConfig, and while empty getValidSpawnLocation never returns a position.
     */
    private static final Set<Block> validSpawnBlocks = new HashSet<>();

    static {
        // The default file must exist before loadConfig reads it, so a first run loads the values
        // just written.
        createDefaultConfig();
        loadConfig();
    }

    /** Creates a default config file if it doesn't exist. */
    private static void createDefaultConfig() {
        Path configPath = Path.of(CONFIG_FILE);
        
        // Don't overwrite an existing config file
        if (Files.exists(configPath)) return;

        // Any IOException is logged and swallowed, and loadConfig then finds no file and keeps the
        // field initializers.
        try {
            // Ensure the directory exists
            Files.createDirectories(configPath.getParent());

            // Define the default config
            JsonObject defaultConfig = createDefaultConfigObject();

            // Write the default config to the file
            try (Writer writer = new FileWriter(configPath.toFile())) {
                new Gson().toJson(defaultConfig, writer);
            }
            System.out.println("[ZombieMod] Default config file created at: " + configPath.toAbsolutePath());
        } catch (IOException e) {
            System.err.println("[ZombieMod] Failed to create default config file: " + e.getMessage());
        }
    }

    /** Creates a default JSON object for the config. */
    private static JsonObject createDefaultConfigObject() {
        JsonObject defaultConfig = new JsonObject();
        defaultConfig.addProperty("minSpawnCount", 3);
        defaultConfig.addProperty("maxSpawnCount", 3);
        defaultConfig.addProperty("spawnChance", 50);
        defaultConfig.addProperty("maxZombiesPerPlayer", 25);
        defaultConfig.addProperty("maxZombieDistance", 300);

        JsonArray defaultSpawnBlocks = new JsonArray();
        defaultSpawnBlocks.add("minecraft:grass_block");
        defaultSpawnBlocks.add("minecraft:dirt");
        defaultSpawnBlocks.add("minecraft:sand");
        defaultConfig.add("validSpawnBlocks", defaultSpawnBlocks);

        return defaultConfig;
    }

    /** Loads values from the config file or uses defaults. */
    private static void loadConfig() {
        Path configPath = Path.of(CONFIG_FILE);
        System.out.println("[ZombieMod] Looking for config file at: " + configPath.toAbsolutePath());

        if (!Files.exists(configPath)) {
            System.out.println("[ZombieMod] Config file NOT found! Using default values.");
            return;
        }

        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(configPath))) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            System.out.println("[ZombieMod] Successfully loaded config!");

            // Absent keys fall back to the same values as the field initializers.
            minSpawnCount = config.has("minSpawnCount") ? config.get("minSpawnCount").getAsInt() : 3;
            maxSpawnCount = config.has("maxSpawnCount") ? config.get("maxSpawnCount").getAsInt() : 3;
            spawnChance = config.has("spawnChance") ? config.get("spawnChance").getAsInt() : 50;
            maxZombiesPerPlayer = config.has("maxZombiesPerPlayer") ? config.get("maxZombiesPerPlayer").getAsInt() : 25;
            maxZombieDistance = config.has("maxZombieDistance") ? config.get("maxZombieDistance").getAsInt() : 300;

            // Cleared before refilling so earlier entries are dropped, and ids for which the
            // registry gives null are skipped.
            validSpawnBlocks.clear();
            if (config.has("validSpawnBlocks")) {
                config.getAsJsonArray("validSpawnBlocks").forEach(element -> {
                    Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(element.getAsString()));
                    if (block != null) validSpawnBlocks.add(block);
                });
            }
            System.out.println("[ZombieMod] Config loaded successfully!");

        } catch (Exception e) {
            // Parse or type errors land here, and fields assigned before the failure keep their
            // new values while the rest keep their previous ones.
            System.err.println("[ZombieMod] Failed to load config file: " + e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase proceeds, and only when m_5776_ is false, which the ServerLevel cast
        // below relies on.
        if (event.level.m_5776_() || event.phase != TickEvent.Phase.END)
            return;
        var serverLevel = (ServerLevel) event.level;

        // E.g. 30000 % 24000 = 6000 passes, while 18000 returns.
        long time = serverLevel.m_46468_() % 24000;
        if (time > 12000)
            return;
        if (random.nextInt(spawnChance) != 0)
            return;

        long zombieCount = serverLevel.m_143280_(EntityType.f_20501_, entity -> entity instanceof Zombie).size();
        // The long cast keeps the product from overflowing int, and with an empty m_6907_ the cap
        // is 0, so spawning is skipped.
        long zombieCap = (long) maxZombiesPerPlayer * serverLevel.m_6907_().size();
        if (zombieCount >= zombieCap) {
            System.out.println("[ZombieMod] Zombie cap reached (" + zombieCount + "/" + zombieCap + "), skipping spawn.");
            return;
        }

        System.out.println("[ZombieMod] Attempting to spawn zombies...");
        // Inclusive range: min 2 and max 5 give 2 + nextInt(4), i.e. 2 to 5, while the defaults
        // give 3 + nextInt(1), always 3.
        int spawnCount = minSpawnCount + random.nextInt(maxSpawnCount - minSpawnCount + 1);
        for (int i = 0; i < spawnCount; i++) {
            // Each attempt tries one random position and a null result skips it without retry, so
            // fewer than spawnCount may appear.
            BlockPos spawnPos = getValidSpawnLocation(serverLevel);
            if (spawnPos != null) {
                Zombie zombie = new CustomZombie(EntityType.f_20501_, serverLevel);
                zombie.m_20219_(Vec3.m_82539_(spawnPos));
                zombie.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.NATURAL, null, null);
                serverLevel.m_7967_(zombie);
                System.out.println("[ZombieMod] Spawned a zombie at " + spawnPos);
            }
        }
        // Runs after every spawn event, even one where no position qualified.
        despawnDistantZombies(serverLevel);
    }

    private static BlockPos getValidSpawnLocation(ServerLevel level) {
        int range = 50;
        if (level.m_8890_() == null)
            return null;
        BlockPos playerPos = level.m_8890_().m_20183_();
        // nextInt(100) - 50 yields offsets from -50 to 49 on each axis around the position from
        // m_8890_.
        int x = playerPos.m_123341_() + random.nextInt(range * 2) - range;
        int z = playerPos.m_123343_() + random.nextInt(range * 2) - range;
        // The Y of 0 is replaced by the WORLD_SURFACE heightmap height at that column.
        BlockPos pos = level.m_5452_(Heightmap.Types.WORLD_SURFACE, new BlockPos(x, 0, z));
        var blockState = level.m_8055_(pos.m_7495_());

        // The block under pos must be in validSpawnBlocks and pass m_60804_ and the negated
        // m_76170_ check, and pos itself must be at or above m_5736_.
        if (validSpawnBlocks.contains(blockState.m_60734_()) && blockState.m_60804_(level, pos)
                && !blockState.m_60819_().m_76170_()) {
            return pos.m_123342_() >= level.m_5736_() ? pos : null;
        }
        return null;
    }

    private static void despawnDistantZombies(ServerLevel level) {
        // Covers every Zombie instance of that type, not only CustomZombie, and removes via
        // m_146870_ any with no element of m_6907_ within maxZombieDistance.
        level.m_143280_(EntityType.f_20501_, entity -> entity instanceof Zombie).forEach(zombie -> {
            boolean nearPlayer = level.m_6907_().stream()
                    .anyMatch(player -> player.m_20280_(zombie) < (maxZombieDistance * maxZombieDistance));
            if (!nearPlayer)
                zombie.m_146870_();
        });
    }
}
