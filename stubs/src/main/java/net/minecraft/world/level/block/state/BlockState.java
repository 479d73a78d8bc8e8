// Stand-in for Minecraft's BlockState: a block and its age (the only property a stand-in block has).
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    public final int age;

    public BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    public Block m_60734_() { return block; }

    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }

    public boolean isAir() { return block == Blocks.AIR; }
}
