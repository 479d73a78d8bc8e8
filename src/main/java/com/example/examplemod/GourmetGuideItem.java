/*
 * An item that stacks to one and, when used, opens GourmetGuideScreen; the screen is only built
 * where the level is client-side, and both sides hand back the held stack.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 美食图鉴：右键打开 GourmetGuideScreen
 */
public class GourmetGuideItem extends Item {
    public GourmetGuideItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The screen only exists on the client; the server just reports success.
        if (level.m_5776_()) {
            Minecraft.m_91087_().m_91152_(new GourmetGuideScreen());
        }
        // The client-side flag is passed as the second argument, so the result differs between
        // client and server.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
