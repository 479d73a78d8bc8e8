/*
 * Sets up one network channel with four message types, a teleport that moves the player along the
 * direction they face, and a client key that triggers it. Pressing the key sends an empty
 * TeleportPacket, and on the server the handler queues executeTeleport. executeTeleport checks the
 * player's food-history capability and ability flag, turns the food count into a distance from
 * config, casts a block ray and moves the player. registerNetwork must run before any packet is
 * sent, since the channel only knows the classes registered there.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;

/**
 * 瞬移系统核心类
 * 包含PacketHandler、数据包定义以及客户端按键注册
 */
public class TeleportSystem {
    /**
     * Both version checks compare against this exact string, so client and server only connect on
     * this channel when both report "1".
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("gourmet_boost", "main_channel"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void registerNetwork() {
        // 注册数据包 (ID 0 - 3)
        INSTANCE.registerMessage(0, TeleportPacket.class, TeleportPacket::encode, TeleportPacket::new, TeleportPacket::handle);
        // The numeric IDs identify each message type on the wire, so both sides must register the
        // same classes under the same numbers.
        INSTANCE.registerMessage(1, SyncFoodPacket.class, SyncFoodPacket::encode, SyncFoodPacket::new, SyncFoodPacket::handle);
        INSTANCE.registerMessage(2, ToggleAbilityPacket.class, ToggleAbilityPacket::encode, ToggleAbilityPacket::new, ToggleAbilityPacket::handle);
        INSTANCE.registerMessage(3, EnderGraspPacket.class, EnderGraspPacket::encode, EnderGraspPacket::new, EnderGraspPacket::handle);
    }

    // =========================================================
    // 1. 瞬移功能的数据包
    // =========================================================
    public static class TeleportPacket {
        /**
         * The packet has no fields: encode writes nothing and the buffer constructor reads
         * nothing, because the server takes the player from the packet's sender.
         */
        public TeleportPacket() {}
        public TeleportPacket(FriendlyByteBuf buf) {}
        public void encode(FriendlyByteBuf buf) {}
        
        public void handle(Supplier<NetworkEvent.Context> ctx) {
            // The work is queued rather than run here so the teleport happens on the server
            // thread; a null sender is skipped.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player != null) executeTeleport(player);
            });
            // Marked handled at once, before the queued work has run.
            ctx.get().setPacketHandled(true);
        }
    }

    private static void executeTeleport(ServerPlayer player) {
        // Nothing happens if the player lacks the capability or the persistent TARGET_TELEPORT
        // ability.
        player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(history -> {
            if (!AbilityManager.hasPersistentAbility("TARGET_TELEPORT", player, history)) return;
            
            int count = history.getFoodCount();
            int threshold = GourmetConfig.TELEPORT_DISTANCE.threshold.get();
            double baseBonus = GourmetConfig.TELEPORT_DISTANCE.bonus.get();
            double maxD = GourmetConfig.TELEPORT_DISTANCE.max.get();
            
            // The threshold check keeps the division below from dividing by zero; a zero bonus
            // could only give zero distance.
            if (threshold <= 0 || baseBonus == 0) return;
            // count / threshold is integer division, so distance grows in whole steps. Count 25,
            // threshold 10 and bonus 2.0 give 2 * 2.0 = 4.0, while count 9 gives 0 and stops at
            // the next check, as does a negative bonus.
            double dist = (count / threshold) * baseBonus;
            if (dist <= 0) return;
            // A max of zero or below means no cap; with max 3.0 the 4.0 above becomes 3.0.
            if (maxD > 0) dist = Math.min(dist, maxD);
            
            Vec3 start = player.m_146892_();
            Vec3 dir = player.m_20252_(1.0F);
            // end is start moved dist units along dir, each component scaled separately.
            Vec3 end = start.m_82520_(dir.f_82479_ * dist, dir.f_82480_ * dist, dir.f_82481_ * dist);
            // The ray tests block outline shapes and ignores fluids, so liquids never stop it.
            BlockHitResult ray = player.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            
            // On a block hit, landing is derived from the hit block position and m_82434_, and the
            // player is placed at its x and z centre (+0.5) and its y.
            if (ray.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos landing = ray.m_82425_().m_121945_(ray.m_82434_());
                player.m_6021_(landing.m_123341_() + 0.5, landing.m_123342_(), landing.m_123343_() + 0.5);
            } else {
                // 未命中方块时，以视线终点减去眼高作为落脚点
                player.m_6021_(end.f_82479_, end.f_82480_ - player.m_20192_(), end.f_82481_);
            }
        });
    }

    // =========================================================
    // 2. 客户端按键注册 (ModBus)
    // =========================================================
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "gourmet_boost", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientSetup {
        // 定义瞬移按键 (默认 V 键)
        public static final KeyMapping TELEPORT_KEY = new KeyMapping(
            "按键：准星瞬移", // 翻译键值
            GLFW.GLFW_KEY_V, // 默认热键 V
            "食补能力"       // 分类名称
        );

        /**
         * Runs on the mod bus during client setup, so the key shows up among the game's key
         * bindings and can be rebound.
         */
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(TELEPORT_KEY);
        }
    }

    // =========================================================
    // 3. 按键监听 (ForgeBus)
    // =========================================================
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "gourmet_boost", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {
        /**
         * Fires on the Forge bus for key input; a packet is sent only when m_90859_ on
         * TELEPORT_KEY returns true, and the server decides whether anything moves.
         */
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // 检测瞬移按键
            if (ClientSetup.TELEPORT_KEY.m_90859_()) {
                // 发送数据包给服务端
                TeleportSystem.INSTANCE.sendToServer(new TeleportPacket());
            }
        }
    }
}
