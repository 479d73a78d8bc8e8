// Stand-in for Forge's DeferredRegister: entries a mod names early and that are made when their registry is filled.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Suppliers run when a RegisterEvent for this registry arrives; unlike Forge, names added after
 * that event are accepted without error but never made.
 */
public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modId;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.addListener(this::addEntries); }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (event.registry != registry) return;
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(object.id, value);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
