// Stand-in for Minecraft's Item: edible or not; using it does nothing unless a subclass says otherwise.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final boolean edible;
    public final int maxStackSize;

    public Item(Properties properties) {
        edible = properties.edible;
        maxStackSize = properties.maxStackSize;
    }

    public boolean m_41472_() { return edible; }

    /**
     * Always passes here, even for food, while the game starts eating an edible item that the
     * player can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public static class Properties {
        private boolean edible;
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties food() {
            edible = true;
            return this;
        }
    }
}
