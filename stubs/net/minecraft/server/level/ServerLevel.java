// Stand-in for Minecraft's ServerLevel: a flat world, its ground block below groundY.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private static final BlockState AIR = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).state;
    private final List<Entity> players = new ArrayList<>();
    private final Random random = new Random();
    private final Block ground;
    private final int groundY;

    public ServerLevel(Block ground, int groundY, long dayTime) {
        super(false, dayTime);
        this.ground = ground;
        this.groundY = groundY;
    }

    /**
     * Each tick whose time of day is below 12000 deletes at once every Zombie whose m_5884_ is
     * true; Minecraft's level tick deletes no entity on such a check.
     */
    public void tick() {
        dayTime++;
        if (dayTime % 24000 < 12000)
            entities.removeIf(entity -> entity instanceof Zombie zombie && zombie.m_5884_());
    }

    public List<Entity> m_6907_() { return players; }

    public Entity m_8890_() { return players.isEmpty() ? null : players.get(random.nextInt(players.size())); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_143280_(EntityType<T> type, Predicate<? super T> filter) {
        return entities.stream().filter(entity -> entity.type == type).map(entity -> (T) entity).filter(filter).toList();
    }

    public Object m_6436_(BlockPos pos) { return dayTime / 24000; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), groundY, pos.m_123343_()); }

    public BlockState m_8055_(BlockPos pos) { return pos.m_123342_() < groundY ? ground.state : AIR; }

    public int m_5736_() { return 63; }
}
