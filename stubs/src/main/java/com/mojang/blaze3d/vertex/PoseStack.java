// Stand-in for Minecraft's PoseStack: a stack of translations (no rotation or scale is called).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new double[3]); }

    public void m_85836_() { poses.push(last().clone()); }

    public void m_85837_(double x, double y, double z) {
        double[] pose = last();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    public void m_85849_() { poses.pop(); }

    public double[] last() { return poses.peek(); }
}
