// Stand-in for Minecraft's CreativeModeTab: the items shown in one tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    public final List<Item> items = new ArrayList<>();
}
