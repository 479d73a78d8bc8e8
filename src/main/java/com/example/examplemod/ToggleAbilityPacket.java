/*
 * Carries one ability name from client to server, flips that ability's active flag in the sender's
 * food-history capability, then reports the new state to the player in chat.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleAbilityPacket {
    private final String abilityName;

    public ToggleAbilityPacket(String abilityName) {
        this.abilityName = abilityName;
    }

    public ToggleAbilityPacket(FriendlyByteBuf buf) {
        // Reads the name in the same form encode writes it, so the two methods must stay in step.
        this.abilityName = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(this.abilityName);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // 获取玩家 Capability
                player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(history -> {
                    // 切换状态
                    boolean current = history.isAbilityActive(abilityName);
                    history.setAbilityActive(abilityName, !current);

                    // 发送聊天提示信息
                    String stateTxt = !current ? "§a开启" : "§c关闭";
                    player.m_213846_(Component.m_237113_("已" + stateTxt + "能力: " + abilityName));
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
