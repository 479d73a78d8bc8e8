// Stand-in for Minecraft's CompoundTag: named NBT values (type 10).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public int id() { return 10; }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public Tag get(String key) { return tags.get(key); }

    /** The list under key when its elements are of the given type; an empty list otherwise. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).id() == type) ? l : new ListTag();
    }

    @Override
    public String toString() { return tags.toString(); }
}
