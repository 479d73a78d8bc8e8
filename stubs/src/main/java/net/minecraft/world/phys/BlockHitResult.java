// Stand-in for Minecraft's BlockHitResult: the block a ray hit and the face it entered through, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;

    /** A null position is a miss at the ray's end. */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos) {
        super(location);
        this.direction = direction;
        this.pos = pos;
    }

    public BlockPos m_82425_() { return pos; }

    public Direction m_82434_() { return direction; }

    @Override
    public Type m_6662_() { return pos == null ? Type.MISS : Type.BLOCK; }
}
