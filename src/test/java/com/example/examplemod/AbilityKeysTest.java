/*
 * Drives the key and input abilities through GameTest's console commands and checks the world
 * afterwards; most tests first show that the ability does nothing before its unlocking food is
 * eaten. age reads a block's growth stage from the server level.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AbilityKeysTest extends GameTest {
    static int age(int x, int y, int z) {
        return player().m_284548_().m_8055_(new BlockPos(x, y, z)).age;
    }

    @Test
    void harvestTouchGrowsCropsForOneHungerPoint() {
        run("key H", "place minecraft:wheat 2 64 2", "place minecraft:grass_block 1 64 1", "tick 20");
        assertEquals(0, age(2, 64, 2));
        // After beetroot, only the wheat grows, not the grass block, and one hunger point is
        // spent, leaving 19.
        run("eat minecraft:beetroot", "tick 20");
        assertTrue(age(2, 64, 2) > 0);
        assertEquals(0, age(1, 64, 1));
        assertEquals(19, player().m_36324_().m_38702_());

        // With hunger at 0 the ability must not fire, so fresh wheat stays at age 0.
        player().m_36324_().m_38705_(0);
        run("place minecraft:wheat 2 64 2", "tick 20");
        assertEquals(0, age(2, 64, 2));
    }

    @Test
    void oreSightTogglesOnlyWhenUnlockedAndDrawsOres() {
        assertTrue(run("key O").contains("尚未解锁"));
        run("eat minecraft:golden_carrot", "place minecraft:diamond_ore 3 64 0", "place minecraft:stone 0 64 3", "key O", "tick 20");
        assertEquals(1, ClientFoodData.cachedOres.size());
        String drawn = run("render");
        // Box coordinates are relative to the camera: ore x 3 minus camera x 0.5 gives 2.50, and y
        // 64 minus a camera y of 65.62 gives -1.62.
        assertTrue(drawn.contains("line box 2.50 -1.62 -0.50 to 3.50 -0.62 0.50, colour 0.0 1.0 1.0 0.8, through walls"), drawn);
        assertTrue(drawn.contains("depth test on"));
        run("key O");
        assertFalse(ClientFoodData.oreSightActive);
        assertTrue(ClientFoodData.cachedOres.isEmpty());
    }

    @Test
    void enderGraspPullsWhatIsInFrontAndInRange() {
        run("spawn mob 0.5 64 5", "spawn item 3 64 1", "spawn mob 0.5 64 17");
        TeleportSystem.INSTANCE.sendToServer(new EnderGraspPacket());
        assertTrue(player().m_284548_().entities.stream().allMatch(e -> e.m_20184_() == Vec3.ZERO));
        run("eat minecraft:baked_potato", "grab");
        var moved = player().m_284548_().entities.stream().map(Entity::m_20184_).toList();
        // Only the mob 5 blocks ahead is pulled, toward the player along -z and upward; the item
        // off to the side and the mob at z 17 stay still.
        assertTrue(moved.get(0).f_82481_ < -0.9 && moved.get(0).f_82480_ > 0, moved::toString);
        assertEquals(Vec3.ZERO, moved.get(1));
        assertEquals(Vec3.ZERO, moved.get(2));
    }

    @Test
    void targetTeleportLandsOnTheFaceHitOrAtTheRaysEnd() {
        run("eat minecraft:apple", "key V");
        // One food eaten gives TeleportDistance 5 (threshold 1, bonus 5), so from z 0.5 the open
        // ray ends at z 5.5.
        assertEquals("0.50 64.00 5.50", player().m_20182_().toString());
        run("tp 0.5 64 0.5 0 0", "place minecraft:stone 0 65 3", "key V");
        assertEquals("0.50 65.00 2.50", player().m_20182_().toString());
        assertTrue(Blocks.STONE == player().m_284548_().m_8055_(new BlockPos(0, 65, 3)).m_60734_());
    }
}
