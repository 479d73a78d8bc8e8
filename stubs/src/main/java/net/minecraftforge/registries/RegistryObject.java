// Stand-in for Forge's RegistryObject: an entry's id and, once registered, its value.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    public final ResourceLocation id;
    public T value;

    public RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
