// Stand-in for Minecraft's LevelRenderer: a line box goes into the buffer as text, moved by the pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static void m_109646_(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) {
        double[] t = pose.last();
        buffer.lines.add(String.format("line box %.2f %.2f %.2f to %.2f %.2f %.2f, colour %.1f %.1f %.1f %.1f",
                box.minX + t[0], box.minY + t[1], box.minZ + t[2], box.maxX + t[0], box.maxY + t[1], box.maxZ + t[2], r, g, b, a));
    }
}
