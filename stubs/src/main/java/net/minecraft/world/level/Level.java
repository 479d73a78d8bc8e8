// Stand-in for Minecraft's Level: a block map (everything else is air), its entities and a RandomSource; no physics.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final RandomSource f_46441_ = RandomSource.create();
    public final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks) {
        this.clientSide = clientSide;
        this.blocks = blocks;
    }

    public boolean m_5776_() { return clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultState); }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Only prints the particle's name and position; the velocity is ignored and nothing is
        // drawn.
        System.out.printf("[particles] %s at %.2f %.2f %.2f%n", particle.name, x, y, z);
    }

    /** Walks the ray block by block from the block after its start and stops in the first block that is not air. */
    public BlockHitResult m_45547_(ClipContext c) {
        Vec3 delta = c.to.m_82546_(c.from);
        double[] start = {c.from.f_82479_, c.from.f_82480_, c.from.f_82481_};
        double[] dir = {delta.f_82479_, delta.f_82480_, delta.f_82481_};
        int[] block = new int[3];
        double[] next = new double[3], step = new double[3];
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(start[i]);
            step[i] = Math.abs(1 / dir[i]);
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : (dir[i] > 0 ? block[i] + 1 - start[i] : start[i] - block[i]) * step[i];
        }
        while (true) {
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            double t = next[i];
            // Here a miss has no face and no block position, while the game's miss gives the
            // nearest face and the block at the ray's end.
            if (t > 1) return new BlockHitResult(c.to, null, null);
            block[i] += dir[i] > 0 ? 1 : -1;
            next[i] += step[i];
            BlockPos pos = new BlockPos(block[0], block[1], block[2]);
            if (!m_8055_(pos).isAir()) {
                Direction[] entered = {dir[i] > 0 ? Direction.WEST : Direction.EAST, dir[i] > 0 ? Direction.DOWN : Direction.UP,
                        dir[i] > 0 ? Direction.NORTH : Direction.SOUTH};
                return new BlockHitResult(c.from.m_82549_(delta.m_82490_(t)), entered[i], pos);
            }
        }
    }
}
