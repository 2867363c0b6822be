// Stand-in for the Forge server's start: loads the mod and ticks a level.
package net.minecraft.server;

import com.example.zombie.ZombieDaytimeSpawner;
import com.example.zombie.ZombieMod;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInServer {
    public static void main(String[] args) {
        new ZombieMod();
        int ticks = Integer.parseInt(args[0]);
        int groundY = Integer.parseInt(args[3]);
        ServerLevel level = new ServerLevel(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(args[2])), groundY, Long.parseLong(args[1]));
        for (int i = 4; i < args.length; i++) {
            String[] xz = args[i].split(",");
            Entity player = new Entity(null, level);
            player.m_20219_(Vec3.m_82539_(new BlockPos(Integer.parseInt(xz[0]), groundY, Integer.parseInt(xz[1]))));
            level.m_6907_().add(player);
        }
        for (int i = 0; i < ticks; i++) {
            // Forge fires START just before a level's tick and END just after it. Here the level
            // ticks first, and the handler is called directly rather than through Forge's event
            // bus.
            level.tick();
            ZombieDaytimeSpawner.onLevelTick(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            ZombieDaytimeSpawner.onLevelTick(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        var zombies = level.m_143280_(EntityType.f_20501_, zombie -> true);
        System.out.println("Ran " + ticks + " ticks, day time " + level.m_46468_() + ", " + zombies.size() + " zombies");
        zombies.forEach(zombie -> System.out.println("  " + zombie.getClass().getSimpleName() + " at " + zombie.m_20183_()));
    }
}
