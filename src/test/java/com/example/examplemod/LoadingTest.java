/*
 * Checks that startup took effect: config loaded, guide item registered and in a creative tab, the
 * H, O and V keys registered, a new player with no foods, and config values read as written or
 * corrected.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void theLoaderStartsTheMod() {
        assertTrue(GourmetConfig.SPEC.isLoaded());
        var guide = ForgeRegistries.ITEMS.getValue(new ResourceLocation("gourmet_boost:gourmet_guide"));
        assertInstanceOf(GourmetGuideItem.class, guide);
        assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.f_256869_).items.contains(guide));
        var keys = Minecraft.m_91087_().f_91066_.keyMappings.stream().map(k -> k.key).toList();
        // 72, 79 and 86 are the character codes of H, O and V, which is how the key command
        // matches mappings.
        assertTrue(keys.containsAll(List.of(72, 79, 86)), keys::toString);
        assertEquals(0, foods());
    }

    @Test
    void theConfigFileIsWhatTheCodeReads() throws Exception {
        assertEquals(2, GourmetConfig.HEALTH.threshold.get());
        assertEquals(4.0, GourmetConfig.HEALTH.bonus.get());
        // 9.0 is above enderGraspStrength's range, so the default is read and written back.
        assertEquals(1.0, GourmetConfig.ENDER_GRASP_STRENGTH.get());
        String file = Files.readString(GAME_DIR.resolve("config/gourmet_boost-common.toml"));
        // enderGraspRange is absent from CONFIG, yet the saved file holds it at 16.0.
        assertTrue(file.contains("enderGraspStrength = 1.0") && file.contains("enderGraspRange = 16.0"), file);
    }
}
