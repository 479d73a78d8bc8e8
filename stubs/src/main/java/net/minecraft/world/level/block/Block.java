// Stand-in for Minecraft's Block: a kind of block with its tags and one default state.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final Set<TagKey<Block>> tags;
    public final BlockState defaultState = new BlockState(this, 0);

    @SafeVarargs
    public Block(TagKey<Block>... tags) { this.tags = Set.of(tags); }
}
