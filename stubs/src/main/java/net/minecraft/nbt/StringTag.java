// Stand-in for Minecraft's StringTag: an NBT string (type 8).
package net.minecraft.nbt;

public class StringTag implements Tag {
    public final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public int id() { return 8; }

    @Override
    public String toString() { return '"' + value + '"'; }
}
