// Stand-in for Minecraft's Blocks: air, stone, a crop, the six blocks the harvest scan skips and a few ores.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.Tags;

public class Blocks {
    public static final Map<String, Block> BY_ID = new LinkedHashMap<>();
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block WHEAT = register("wheat", new CropBlock());
    /**
     * Here these six are CropBlocks with an age, while in the game none of them is a crop or has
     * an age.
     */
    public static final Block f_50440_ = register("grass_block", new CropBlock());
    public static final Block f_50034_ = register("grass", new CropBlock());
    public static final Block f_50035_ = register("fern", new CropBlock());
    public static final Block f_50359_ = register("tall_grass", new CropBlock());
    public static final Block f_50360_ = register("large_fern", new CropBlock());
    public static final Block f_152544_ = register("moss_block", new CropBlock());

    static {
        for (String ore : new String[] {"coal_ore", "iron_ore", "gold_ore", "diamond_ore"}) register(ore, new Block(Tags.Blocks.ORES));
    }

    private static Block register(String id, Block block) {
        BY_ID.put("minecraft:" + id, block);
        return block;
    }
}
