// Stand-in for FML's FMLJavaModLoadingContext: the mod's own event bus and configs while it loads.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Has no static get() as Forge's class does; ModLoader passes one to the mod constructor.
 */
public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new IEventBus();
    private final String modId;
    public final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
