// Stand-in for Minecraft's CropBlock: ages 0 to 7, bone meal adds 2 to 5; every bonemealable stand-in block is one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block implements BonemealableBlock {
    public boolean m_7370_(Level level, BlockPos pos, BlockState state, boolean isClient) { return state.age < 7; }

    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.setBlock(pos, new BlockState(this, Math.min(7, state.age + 2 + random.nextInt(4))));
    }
}
