// Stand-in for FML's ModConfig: a mod's config spec and its file, <modid>-<type>.toml in the config folder.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public final ForgeConfigSpec spec;
    public final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    /** Reads the file, written with the defaults when absent; a corrected file is saved back. */
    public void load(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        try (CommentedFileConfig config = CommentedFileConfig.builder(configDir.resolve(fileName)).sync().preserveInsertionOrder().build()) {
            config.load();
            if (spec.load(config)) config.save();
        }
    }

    public enum Type { COMMON }
}
