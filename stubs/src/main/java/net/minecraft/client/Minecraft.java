// Stand-in for Minecraft's client: one instance with its player, options, window, screen and integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public Screen screen;
    public MinecraftServer server;
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** A new screen is sized to the window's GUI size and initialised. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(window.guiWidth, window.guiHeight);
    }

    public Window m_91268_() { return window; }

    public RenderBuffers m_91269_() { return renderBuffers; }
}
