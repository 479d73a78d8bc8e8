/*
 * Client-side copy of the local player's eaten-food set, replaced as a whole by update. It is
 * queried through hasEaten and through hasAbility, which resolves abilities against the same
 * config mapping list. It also holds public mutable ore-sight state: a flag and a list of
 * positions.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientFoodData {

    // 缓存当前客户端玩家吃过的食物
    private static final Set<String> EATEN_FOODS_CACHE = new HashSet<>();

    // 接收服务端下发的列表
    public static void update(List<String> foods) {
        // Clearing first makes each update a full replacement, so foods missing from the new list
        // are dropped.
        EATEN_FOODS_CACHE.clear();
        EATEN_FOODS_CACHE.addAll(foods);
    }

    // 判断客户端玩家是否吃过该食物
    public static boolean hasEaten(String foodId) {
        return EATEN_FOODS_CACHE.contains(foodId);
    }

    // ================= 矿脉感知专属客户端缓存 =================
    public static boolean oreSightActive = false; // 当前是否处于感知状态
    public static final List<BlockPos> cachedOres = new ArrayList<>(); // 附近的矿石坐标列表

    // 根据映射表和本地缓存判断客户端玩家是否拥有某能力
    public static boolean hasAbility(String ability) {
        if (GourmetConfig.SPEC == null || !GourmetConfig.SPEC.isLoaded()) return false;
        for (String mapping : GourmetConfig.ABILITY_MAPPING.get()) {
            String[] parts = mapping.split("\\|");
            // Both sides are trimmed and then matched case-sensitively. A config entry " FLIGHT"
            // still matches "FLIGHT", but "flight" does not.
            if (parts.length >= 2 && parts[1].trim().equals(ability.trim())) {
                if (hasEaten(parts[0].trim())) return true;
            }
        }
        return false;
    }
}
