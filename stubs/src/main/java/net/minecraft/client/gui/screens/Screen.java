// Stand-in for Minecraft's Screen: its size, font and buttons; rendering draws the buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public int f_96543_, f_96544_;
    public Font f_96547_ = new Font();
    public final List<Button> renderables = new ArrayList<>();
    protected final Component title;

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    protected void m_169413_() { renderables.clear(); }

    /**
     * Draws nothing here; Minecraft's version dims the world behind the screen or draws the dirt
     * background.
     */
    public void m_280273_(GuiGraphics graphics) {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : renderables) button.render(graphics);
    }

    public boolean m_7043_() { return true; }
}
