// Stand-in for FML's mod loading: finds the mod through META-INF/mods.toml and runs its loading in the game's order.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads only the first mod in the first mods.toml on the classpath, registering only its
 * client-side subscribers. It fires the lifecycle events once, in a fixed order on the calling
 * thread, whereas FML loads every mod found.
 */
public class ModLoader {
    /** Loads the mod whose mods.toml is on the classpath; its configs go under gameDir/config. Returns its mod id. */
    public static String load(Path gameDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String modId;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Any other mods listed after the first in mods.toml are ignored.
            modId = mods.get(0).get("modId");
        }

        // The @Mod class and the @Mod.EventBusSubscriber classes are looked for in the classpath root that holds mods.toml.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                // This always acts as the physical client, so subscribers whose dist list lacks
                // CLIENT are never registered.
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribers.add(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class next to " + modsToml);

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus modBus = context.getModEventBus();
        for (Class<?> subscriber : subscribers) {
            (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }

        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        for (ModConfig config : context.configs) config.load(gameDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
        return modId;
    }
}
