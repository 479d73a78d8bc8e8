// Stand-in for Minecraft's CreativeModeTabs: the Tools & Utilities tab.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ = new ResourceKey<>(new ResourceLocation("tools_and_utilities"));
    /**
     * This stub has only this one tab.
     */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = Map.of(f_256869_, new CreativeModeTab());
}
