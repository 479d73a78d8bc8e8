// Stand-in for Minecraft's ListTag: an NBT list (type 9).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public int id() { return 9; }

    public String m_128778_(int i) { return i < size() && get(i) instanceof StringTag s ? s.value : ""; }
}
