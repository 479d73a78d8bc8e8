// Stand-in for Forge's BuildCreativeModeTabContentsEvent: mods add items to one tab.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

/**
 * Appends straight to the tab's item list, taking no tab visibility as Forge's event can.
 */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> key;
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {
        this.key = key;
        this.tab = tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return key; }

    public void accept(Supplier<? extends Item> item) { tab.items.add(item.get()); }
}
