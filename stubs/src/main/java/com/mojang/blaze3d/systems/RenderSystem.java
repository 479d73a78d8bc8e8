// Stand-in for Minecraft's RenderSystem: only the depth-test switch, kept as a flag that drawing reads.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean depthTest = true;

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }
}
