// Stand-in for Minecraft's Tag: an NBT value with its type id.
package net.minecraft.nbt;

public interface Tag {
    int id();
}
