/*
 * Keeps a static table of named one-shot player actions, and checks whether a player's food
 * history unlocks a named ability. The static initializer registers the instant actions once under
 * upper-cased keys, and triggerInstantAbility looks them up without regard to case. Persistent
 * checks instead scan the configured food|ability mapping list against the history that is passed
 * in.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class AbilityManager {
    // 瞬时动作注册表
    private static final Map<String, Consumer<Player>> INSTANT_ABILITIES = new HashMap<>();

    static {
        registerInstant("FULL_HEAL", p -> p.m_21153_(p.m_21233_()));
        registerInstant("TELEPORT", p -> {
            // The random draw is shifted by 0.5 and scaled by 40. A draw of 0.75 moves this axis
            // by +10, and a draw of 0.25 moves it by -10. The middle coordinate passed below is
            // kept from the player.
            double x = p.m_20185_() + (p.m_217043_().m_188500_() - 0.5) * 40;
            double z = p.m_20189_() + (p.m_217043_().m_188500_() - 0.5) * 40;
            p.m_6021_(x, p.m_20186_(), z);
        });
    }

    private static void registerInstant(String name, Consumer<Player> action) {
        // Keys are upper-cased here to match the upper-cased lookup, so callers can use any
        // casing. Registering the same name twice replaces the first action.
        INSTANT_ABILITIES.put(name.toUpperCase(), action);
    }

    // 触发瞬时能力
    public static void triggerInstantAbility(String ability, Player player) {
        Consumer<Player> action = INSTANT_ABILITIES.get(ability.toUpperCase());
        // Names with no registered action are ignored silently.
        if (action != null) {
            action.accept(player);
        }
    }

    // 核心验证：判断该能力是否持久可用
    public static boolean hasPersistentAbility(String ability, Player player, PlayerFoodHistory history) {
        // Returns false until the spec is built and loaded, so the mapping list is never read
        // before then.
        if (GourmetConfig.SPEC == null || !GourmetConfig.SPEC.isLoaded()) return false;

        // 遍历配置文件里的映射表
        for (String mapping : GourmetConfig.ABILITY_MAPPING.get()) {
            // Each entry is split on a literal pipe. "minecraft:apple|TARGET_TELEPORT" gives the
            // food "minecraft:apple" and the ability "TARGET_TELEPORT". Entries without a pipe are
            // skipped, and segments after the second one are ignored.
            String[] parts = mapping.split("\\|");
            if (parts.length < 2) continue;

            String foodId = parts[0];
            String abilityName = parts[1];

            // 如果：①这个能力是我们要查的；②玩家吃过这个食物
            if (abilityName.equalsIgnoreCase(ability) && history.hasEaten(foodId)) {
                return true;
            }
        }
        return false;
    }
}
