// Stand-in for Minecraft's Window: a fixed 854x480 window at GUI scale 2; there is no real window.
package com.mojang.blaze3d.platform;

public class Window {
    public final int guiWidth = 427, guiHeight = 240;

    public long m_85439_() { return 1L; }
}
