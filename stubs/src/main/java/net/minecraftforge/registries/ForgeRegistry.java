// Stand-in for Forge's registry: entries by id, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge, this registry accepts one value under two ids, and getKey then returns the later
 * id.
 */
public class ForgeRegistry<V> implements Iterable<V> {
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        keys.put(value, id);
    }

    public ResourceLocation getKey(V value) { return keys.get(value); }

    public V getValue(ResourceLocation id) { return byId.get(id); }

    public Collection<V> getValues() { return byId.values(); }

    public Iterator<V> iterator() { return getValues().iterator(); }
}
