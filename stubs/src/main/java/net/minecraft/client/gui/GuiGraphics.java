// Stand-in for Minecraft's GuiGraphics: writes what is drawn as text lines.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public void draw(String what, int x, int y) { System.out.println("[screen] " + what.replaceAll("§.", "") + " at " + x + "," + y); }

    /**
     * u and v are ignored here; Minecraft's blit draws that region of the texture.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { draw("image " + texture + " " + width + "x" + height, x, y); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\"", x, y);
        return x + font.m_92895_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) { draw("item " + stack, x, y); }

    public void m_280153_(Font font, ItemStack stack, int x, int y) { draw("tooltip " + stack.tooltipLines(Minecraft.m_91087_().f_91074_), x, y); }
}
