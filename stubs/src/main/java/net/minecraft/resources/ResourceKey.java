// Stand-in for Minecraft's ResourceKey: the id of an entry such as a creative tab.
package net.minecraft.resources;

public class ResourceKey<T> {
    public final ResourceLocation location;

    public ResourceKey(ResourceLocation location) { this.location = location; }
}
