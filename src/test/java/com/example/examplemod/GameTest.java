/*
 * Shared base of the game tests: the game loads once for the whole run with CONFIG as the mod's
 * common config, each test joins a new world with one player, and run captures what console
 * commands print. player and foods read back the server-side player and its eaten-food count.
 */
package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game once, as Main does, with the config below; each test gets a new world and player.
 */
abstract class GameTest {
    static final Path GAME_DIR = Path.of("target/test-game");
    /**
     * Armor's threshold 0, Luck's negative bonus, enderGraspStrength 9.0 and the cod entry without
     * '|' are each checked by a test to be ignored or replaced by a default.
     */
    static final String CONFIG = """
            ["基础属性加成配置 (Attribute Boosts)".MaxHealth]
            threshold = 2
            bonus = 4.0
            max = 8.0
            ["基础属性加成配置 (Attribute Boosts)".Armor]
            threshold = 0
            bonus = 5.0
            ["基础属性加成配置 (Attribute Boosts)".Luck]
            threshold = 1
            bonus = -1.0
            ["瞬移能力配置 (Teleport Settings)".TeleportDistance]
            threshold = 1
            bonus = 5.0
            max = 10.0
            ["隐匿能力配置 (Stealth Settings)"]
            stealthMultiplier = 1.0
            ["末影之握配置 (Ender Grasp Settings)"]
            enderGraspStrength = 9.0
            ["特殊能力参数配置 (Ability Settings)"]
            percentRegenAmount = 0.1
            ["万能能力映射表 (Special Abilities Mapping)"]
            abilityMapping = ["minecraft:spider_eye|NIGHT_VISION", "minecraft:pufferfish|WATER_BREATHING", "minecraft:bread|FLIGHT",
                "minecraft:enchanted_golden_apple|PERCENT_REGEN", "minecraft:apple|TARGET_TELEPORT", "minecraft:baked_potato|ENDER_GRASP",
                "minecraft:cookie|NO_FALL", "minecraft:cookie|SAVE_ME", "minecraft:beetroot|HARVEST_TOUCH", "minecraft:golden_carrot|ORE_SIGHT",
                "minecraft:cooked_chicken|STEALTH", "minecraft:carrot|FULL_HEAL", "minecraft:potato|TELEPORT", "minecraft:cod"]
            """;
    private static boolean loaded;

    @BeforeAll
    static void load() throws Exception {
        // @BeforeAll runs once per test class, so the static flag lets later classes reuse the
        // game that is already loaded.
        if (loaded) return;
        Files.createDirectories(GAME_DIR.resolve("config"));
        // The file is written before Main.load so the mod reads these values while loading.
        Files.writeString(GAME_DIR.resolve("config/gourmet_boost-common.toml"), CONFIG);
        Main.load(GAME_DIR);
        loaded = true;
    }

    @BeforeEach
    void join() {
        Main.join();
    }

    /** Runs console commands and returns what they printed. */
    static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a UTF-8 buffer so the Chinese messages compare exactly; finally puts
        // System.out back even when a command throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) Main.run(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static ServerPlayer player() {
        return Minecraft.m_91087_().server.m_6846_().players.get(0);
    }

    static int foods() {
        // Starts at -1 so a player without the capability shows up as -1 rather than as zero
        // foods.
        int[] count = {-1};
        player().getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(history -> count[0] = history.getFoodCount());
        return count[0];
    }
}
