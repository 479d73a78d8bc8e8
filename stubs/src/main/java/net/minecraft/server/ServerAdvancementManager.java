// Stand-in for Minecraft's ServerAdvancementManager: reads data/<namespace>/advancements/<path>.json from the classpath.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    /** Null when no such advancement is on the classpath. */
    public Advancement m_136041_(ResourceLocation id) {
        // Loaded lazily on first lookup, keeping only the criteria names, unlike Minecraft, which
        // loads all at reload.
        return loaded.computeIfAbsent(id, key -> {
            URL url = getClass().getClassLoader().getResource("data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json");
            if (url == null) return null;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                return new Advancement(id, new ArrayList<>(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet()));
            } catch (Exception e) {
                throw new IllegalStateException("Couldn't load advancement " + id, e);
            }
        });
    }
}
