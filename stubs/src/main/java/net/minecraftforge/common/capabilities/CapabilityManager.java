// Stand-in for Forge's CapabilityManager: gives the one Capability of each type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String type) { return (Capability<T>) CAPABILITIES.computeIfAbsent(type, Capability::new); }

    public static <T> Capability<T> get(CapabilityToken<T> token) { return get(token.getType()); }
}
