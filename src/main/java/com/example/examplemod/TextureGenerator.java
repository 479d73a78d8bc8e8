/*
 * A standalone program, run through its own main rather than by the game, that paints a 16 by 16
 * icon from a table of colour constants and saves it as a PNG. Each art row is one image row from
 * top to bottom, and each entry is one pixel from left to right. The loop copies them into an ARGB
 * image, which ImageIO writes to the item texture path.
 */
package com.example.examplemod;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 2D像素材质生成器
 * 作用：生成 16x16 像素的 gourmet_guide 物品材质
 */
public class TextureGenerator {

    public static void main(String[] args) {
        int width = 16;
        int height = 16;
        // TYPE_INT_ARGB keeps the alpha byte, so entries using the fully transparent colour stay
        // see-through in the saved file.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        // --- 配色方案 ---
        int c_clr = 0x00000000;   // 全透明 (背景)
        int c_out = 0xFF222222;   // 深灰 (描边)
        int c_bg1 = 0xFFEBE2B2;   // 米色
        int c_l1  = 0xFF992030;   // 暗红 (阴影)
        int c_red = 0xFFD83040;   // 红色
        int c_dark = 0xFF7A3622;  // 深棕
        int c_core = 0xFFD96821;  // 橙色
        int c_white = 0xFFFFFFFF; // 纯白

        // --- 像素绘制 ---
        int[][] art = {
            {c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_clr,c_clr,c_out,c_out,c_out,c_out,c_out,c_out,c_out,c_clr,c_clr,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr,c_clr},
            {c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr},

            {c_clr,c_out,c_l1,c_red,c_red,c_red,c_red,c_red,c_red,c_red,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_red,c_dark,c_dark,c_dark,c_red,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_dark,c_core,c_core,c_core,c_dark,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_dark,c_core,c_core,c_core,c_dark,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_red,c_dark,c_dark,c_dark,c_white,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_red,c_red,c_red,c_white,c_white,c_white,c_red,c_bg1,c_bg1,c_out,c_clr},
            {c_clr,c_out,c_l1,c_red,c_red,c_red,c_red,c_red,c_red,c_white,c_red,c_red,c_bg1,c_bg1,c_out,c_clr},

            {c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_clr,c_out,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_bg1,c_out,c_clr,c_clr,c_clr,c_clr},
            {c_clr,c_clr,c_clr,c_clr,c_clr,c_out,c_out,c_out,c_out,c_out,c_out,c_out,c_clr,c_clr,c_clr,c_clr}
        };

        // 写入图片
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // art is indexed row first, so art[y][x] is column x of row y; the table must hold
                // height rows of width entries each, or this throws
                // ArrayIndexOutOfBoundsException.
                image.setRGB(x, y, art[y][x]);
            }
        }

        // 保存文件
        try {
            // The path is relative, so it resolves against the working directory and only lands in
            // the project's resources when run from the project root.
            File output = new File("src/main/resources/assets/gourmet_boost/textures/item/gourmet_guide.png");
            // Missing parent folders are created first so the write has a directory to go into.
            if(!output.getParentFile().exists()) {
                output.getParentFile().mkdirs();
            }
            ImageIO.write(image, "png", output);
            System.out.println("🎉 材质生成成功！图片已保存至: " + output.getAbsolutePath());
        } catch (IOException e) {
            // A failed write only prints the stack trace; main still ends normally, without the
            // success message.
            e.printStackTrace();
        }
    }
}
