/*
 * Checks what the client shows: item tooltips for eaten and uneaten foods, the guide screen's
 * paging and hover tooltip as printed by the console render, and the files the texture generator
 * writes.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class ClientSideTest extends GameTest {
    @Test
    void aTooltipSaysEatenAndListsEachAbility() {
        // The cookie's two mapping entries give two ability lines in its tooltip.
        assertEquals("item.minecraft.cookie\n未品尝\n能力: 免摔落\n能力: 免死\n", run("tooltip minecraft:cookie"));
        assertTrue(run("eat minecraft:cookie", "tooltip minecraft:cookie").contains("\n已品尝\n"));
    }

    @Test
    void theGuidePagesThroughEatenAndUneatenFoods() {
        String opened = run("eat minecraft:apple", "hold gourmet_boost:gourmet_guide", "use");
        assertTrue(opened.contains("\"已品尝 (1)\"") && opened.contains("第 1 / 1 页") && opened.contains("item minecraft:apple"), opened);
        String uneaten = run("click 切换");
        assertTrue(uneaten.contains("\"未品尝 (39)\"") && uneaten.contains("第 1 / 2 页"), uneaten);
        assertTrue(run("click >").contains("第 2 / 2 页"));
        // A second > on the last page must not run past it.
        assertTrue(run("click >").contains("第 2 / 2 页"));
        assertTrue(run("click <").contains("第 1 / 2 页"));
        // Pointing at 141,54 hovers the slot holding mushroom stew, whose tooltip marks it
        // uneaten.
        assertTrue(run("point 141 54").contains("tooltip [item.minecraft.mushroom_stew, 未品尝]"));
    }

    @Test
    void theTextureGeneratorWritesTheGuideTexture() throws Exception {
        File png = new File("src/main/resources/assets/gourmet_boost/textures/item/gourmet_guide.png");
        // The old PNG is deleted first, so the checks below prove that main wrote a new one.
        png.delete();
        TextureGenerator.main(new String[0]);
        assertEquals(16, ImageIO.read(png).getWidth());
        assertEquals(0xFFD83040, ImageIO.read(png).getRGB(3, 5));
        assertTrue(Files.readString(Path.of("src/main/resources/assets/gourmet_boost/models/item/gourmet_guide.json")).contains("gourmet_boost:item/gourmet_guide"));
    }
}
