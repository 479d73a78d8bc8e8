// Stand-in for Minecraft's VertexConsumer: collects the lines drawn into one buffer until it is ended.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<String> lines = new ArrayList<>();
}
