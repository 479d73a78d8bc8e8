/*
 * Builds one Forge config spec in a static initializer. It defines twelve attribute boost groups,
 * a teleport-distance group, the stealth, ender-grasp and regen parameters, and the
 * food-to-ability mapping list. Each value is a public static handle that is read with get() once
 * SPEC is loaded, which is why AbilityManager and ClientFoodData check SPEC.isLoaded() first. Each
 * push must be matched by a pop. The order of these calls sets every value's section path in the
 * config file.
 */
package com.example.examplemod;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class GourmetConfig {
    /**
     * Every define call must happen before build() at the end of the static block for the value to
     * belong to SPEC.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // 基础属性配置类定义
    public static class AttrConfig {
        public final ForgeConfigSpec.IntValue threshold;
        public final ForgeConfigSpec.DoubleValue bonus;
        public final ForgeConfigSpec.DoubleValue max;

        /**
         * Defines threshold, bonus and max inside a section named id, with cnName as the prefix of
         * each entry's comment. The push and pop must stay paired, or later values would nest
         * inside this section. All three defaults are 0, which by their comments leaves a fresh
         * config with this boost switched off.
         */
        public AttrConfig(ForgeConfigSpec.Builder builder, String id, String cnName) {
            builder.push(id);
            this.threshold = builder.comment(cnName + " - 每吃几种食物触发一次加成 (填 0 代表关闭此项)")
                    .defineInRange("threshold", 0, 0, 10000);
            // bonus accepts -1024 to 1024 and may be negative, whereas max accepts only 0 to 1024.
            this.bonus = builder.comment(cnName + " - 每次加成增加的数值")
                    .defineInRange("bonus", 0.0, -1024.0, 1024.0);
            this.max = builder.comment(cnName + " - 增加的总上限 (达到此值后不再增加。填 0 代表无上限)")
                    .defineInRange("max", 0.0, 0.0, 1024.0);
            builder.pop();
        }
    }

    // 各项属性配置声明
    public static final AttrConfig HEALTH;
    public static final AttrConfig ARMOR;
    public static final AttrConfig ARMOR_TOUGHNESS;
    public static final AttrConfig KNOCKBACK_RES;
    public static final AttrConfig ATTACK_DAMAGE;
    public static final AttrConfig ATTACK_SPEED;
    public static final AttrConfig ATTACK_KNOCKBACK;
    public static final AttrConfig MOVEMENT_SPEED;
    public static final AttrConfig SWIM_SPEED;
    public static final AttrConfig LUCK;
    public static final AttrConfig BLOCK_REACH;
    public static final AttrConfig ENTITY_REACH;

    /**
     * Reuses AttrConfig, so this entry also gets threshold, bonus and max keys under
     * TeleportDistance.
     */
    public static final AttrConfig TELEPORT_DISTANCE;
    public static final ForgeConfigSpec.DoubleValue STEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue STEALTH_MIN_VISIBILITY;
    public static final ForgeConfigSpec.DoubleValue ENDER_GRASP_STRENGTH;

    // 能力参数与映射表配置声明
    public static final ForgeConfigSpec.DoubleValue PERCENT_REGEN_AMOUNT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ABILITY_MAPPING;
    public static final ForgeConfigSpec.DoubleValue ENDER_GRASP_RANGE;

    // 配置项初始化块
    static {
        // Section names become config keys, spaces and parentheses included. Renaming one moves
        // all its values to a new path in the file.
        BUILDER.push("基础属性加成配置 (Attribute Boosts)");

        HEALTH = new AttrConfig(BUILDER, "MaxHealth", "最大生命值 (1点=半颗心)");
        ARMOR = new AttrConfig(BUILDER, "Armor", "护甲值");
        ARMOR_TOUGHNESS = new AttrConfig(BUILDER, "ArmorToughness", "护甲韧性");
        KNOCKBACK_RES = new AttrConfig(BUILDER, "KnockbackResistance", "击退抗性");

        ATTACK_DAMAGE = new AttrConfig(BUILDER, "AttackDamage", "基础攻击力");
        ATTACK_SPEED = new AttrConfig(BUILDER, "AttackSpeed", "攻击速度");
        ATTACK_KNOCKBACK = new AttrConfig(BUILDER, "AttackKnockback", "攻击击退");

        MOVEMENT_SPEED = new AttrConfig(BUILDER, "MovementSpeed", "移动速度");
        SWIM_SPEED = new AttrConfig(BUILDER, "SwimSpeed", "游泳速度");

        LUCK = new AttrConfig(BUILDER, "Luck", "幸运值");
        BLOCK_REACH = new AttrConfig(BUILDER, "BlockReach", "方块触及距离");
        ENTITY_REACH = new AttrConfig(BUILDER, "EntityReach", "实体触及距离");

        BUILDER.pop();

        BUILDER.push("瞬移能力配置 (Teleport Settings)");
        TELEPORT_DISTANCE = new AttrConfig(BUILDER, "TeleportDistance", "准星瞬移最大距离 (方块格数)");
        BUILDER.pop();

        BUILDER.push("隐匿能力配置 (Stealth Settings)");
        STEALTH_MULTIPLIER = BUILDER.comment("隐匿能力对数系数 (k值)。数值越大，前期潜行效果提升越快。")
                .defineInRange("stealthMultiplier", 0.15, 0.01, 1.0);
        STEALTH_MIN_VISIBILITY = BUILDER.comment("隐匿能力的最低能见度 (V_min)。0.2代表怪物至少在原本20%的距离才能发现你。")
                .defineInRange("stealthMinVisibility", 0.2, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("末影之握配置 (Ender Grasp Settings)");
        // EnderGraspPacket uses this value for two things: to stretch its search box and as the
        // largest distance at which an entity can be pulled.
        ENDER_GRASP_RANGE = BUILDER.comment("末影之握的最大抓取距离 (方块格数)")
                .defineInRange("enderGraspRange", 16.0, 5.0, 64.0);

        // EnderGraspPacket multiplies each pull vector by this value, so 2.0 gives twice the pull
        // per request of the default 1.0.
        ENDER_GRASP_STRENGTH = BUILDER.comment("末影之握的牵引力度 (默认 1.00。数值越大，实体飞过来的速度越快！)")
                .defineInRange("enderGraspStrength", 1.0, 0.1, 5.0);
        BUILDER.pop();

        BUILDER.push("特殊能力参数配置 (Ability Settings)");
        PERCENT_REGEN_AMOUNT = BUILDER.comment("百分比回血能力 (PERCENT_REGEN) 每次触发时恢复最大生命值的比例 (默认 0.05 即 5%)")
                .defineInRange("percentRegenAmount", 0.05, 0.01, 1.0);
        BUILDER.pop();

        BUILDER.push("万能能力映射表 (Special Abilities Mapping)");
        // Readers split each entry on '|' and use only the first two segments, the food ID and the
        // ability name. The food ID must match the registry-key strings that the guide screen
        // builds, such as "minecraft:bread". The validator accepts any string, and readers skip
        // malformed entries with no pipe.
        ABILITY_MAPPING = BUILDER
                .comment("格式: '食物ID|能力标签'",
                        "【瞬时动作标签】: TELEPORT(随机瞬移), FULL_HEAL(瞬间满血)",
                        "【状态被动标签】: FLIGHT(飞行), SAVE_ME(免死), TARGET_TELEPORT(定点瞬移), NO_FALL(免摔落), NIGHT_VISION(夜视), WATER_BREATHING(水下呼吸), PERCENT_REGEN(百分比回血)",
                        "【第二阶段主动】: HARVEST_TOUCH(丰收之触), ORE_SIGHT(矿脉感知)",
                        "【第三阶段高级】: STEALTH(暗影隐匿), ENDER_GRASP(末影之握)",
                        "支持跨模组食物，例如: 'farmersdelight:hamburger|FLIGHT'")
                .defineList("abilityMapping", Arrays.asList(
                        "minecraft:spider_eye|NIGHT_VISION", // 蜘蛛眼 -> 夜视
                        "minecraft:pufferfish|WATER_BREATHING", // 河豚 -> 水下呼吸
                        "minecraft:enchanted_golden_apple|PERCENT_REGEN", // 附魔金苹果 -> 百分比回血
                        "minecraft:apple|TARGET_TELEPORT", // 苹果 -> 定点瞬移
                        "minecraft:bread|FLIGHT",          // 面包 -> 飞行
                        "minecraft:baked_potato|ENDER_GRASP",  // 烤马铃薯 -> 末影之握
                        "minecraft:feather|NO_FALL",       // 羽毛 -> 免疫摔落
                        "minecraft:wheat|HARVEST_TOUCH",       // 小麦 -> 丰收之触
                        "minecraft:golden_carrot|ORE_SIGHT",  // 金胡萝卜 -> 矿脉感知
                        "minecraft:cooked_chicken|STEALTH"   // 熟鸡肉 -> 暗影隐匿
                ), obj -> obj instanceof String);
        BUILDER.pop();

        // Built last so the spec contains every value defined above.
        SPEC = BUILDER.build();
    }
}
