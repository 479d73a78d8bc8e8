// Stand-in for Minecraft's MultiBufferSource: a buffer per render type; ending a batch draws it, as text lines.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> buffers = new HashMap<>();

        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }

        public void m_109912_(RenderType type) {
            VertexConsumer buffer = buffers.remove(type);
            if (buffer != null) buffer.lines.forEach(l -> System.out.println("[drawn] " + l + (RenderSystem.depthTest ? "" : ", through walls")));
        }
    }
}
