// Stand-in for Minecraft's ItemStack: an item (count is not used), and its tooltip as the game builds it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }

    public boolean m_41619_() { return item == null; }

    public boolean m_41614_() { return item != null && item.m_41472_(); }

    /** The name line, then what ItemTooltipEvent's listeners add. */
    public List<String> tooltipLines(Player player) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_("item." + id.getNamespace() + "." + id.getPath())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        // § codes are stripped, so callers get plain text.
        return lines.stream().map(c -> c.getString().replaceAll("§.", "")).toList();
    }

    /**
     * Gives the registry id or "empty", while the game prints the count and then the item.
     */
    @Override
    public String toString() { return m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(item).toString(); }
}
