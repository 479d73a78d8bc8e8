// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer with VarInts and UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[32];
    private int writer, reader;

    private void put(int b) {
        if (writer == data.length) data = Arrays.copyOf(data, writer * 2);
        data[writer++] = (byte) b;
    }

    private byte take() {
        if (reader >= writer) throw new IndexOutOfBoundsException("read past the end of the packet");
        return data[reader++];
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            put(value & 0x7F | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }

    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        // No five-byte cap, unlike Minecraft, which throws when a VarInt runs longer.
        do {
            b = take();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /**
     * No 32767-character limit is checked here, unlike Minecraft.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = take();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
