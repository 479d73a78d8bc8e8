// Stand-in for Forge's ItemTooltipEvent: the tooltip lines of an item, which listeners may add to.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also carries a tooltip flag, which this stub leaves out.
 */
public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    public final Player player;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> toolTip) {
        this.itemStack = itemStack;
        this.player = player;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return itemStack; }

    public List<Component> getToolTip() { return toolTip; }
}
