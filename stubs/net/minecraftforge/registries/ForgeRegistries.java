// Stand-in for Forge's registries, of blocks alone.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistries BLOCKS = new ForgeRegistries();

    private final Map<ResourceLocation, Block> blocks = new HashMap<>();

    private ForgeRegistries() {
        blocks.put(new ResourceLocation("air"), new Block(false, false));
        for (String id : new String[] {"grass_block", "dirt", "sand", "stone"})
            blocks.put(new ResourceLocation(id), new Block(true, false));
        blocks.put(new ResourceLocation("water"), new Block(false, true));
    }

    /**
     * Unknown ids give null here; Forge's block registry gives air.
     */
    public Block getValue(ResourceLocation id) { return blocks.get(id); }
}
