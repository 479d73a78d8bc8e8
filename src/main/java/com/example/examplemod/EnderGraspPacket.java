/*
 * Server-side handler for an empty client request that pulls living entities and item entities
 * toward a player whose food history grants ENDER_GRASP. The packet carries no fields, so encode
 * and the buffer constructor do nothing. handle queues the work, checks the ability through
 * AbilityManager, and collects candidates from a box along the look direction. It filters them by
 * a facing test and by distance, then adds a pull toward eyePos to each target's motion and spawns
 * particles at it.
 */
package com.example.examplemod;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class EnderGraspPacket {
    public EnderGraspPacket() {}
    public EnderGraspPacket(FriendlyByteBuf buf) {}
    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The sender and its world are only touched inside enqueueWork, which runs the lambda on
        // the main server thread rather than on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means no server player sent the request, so it is dropped.
            if (player != null) {
                player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(history -> {
                    if (AbilityManager.hasPersistentAbility("ENDER_GRASP", player, history)) {
                        double range = GourmetConfig.ENDER_GRASP_RANGE.get();
                        Vec3 eyePos = player.m_146892_();
                        Vec3 lookVec = player.m_20154_();

                        // 沿视线方向扩展的搜索区域
                        AABB searchBox = player.m_20191_().m_82369_(lookVec.m_82490_(range)).m_82400_(3.0);
                        // The box is only a coarse region: entities outside it are never
                        // considered, and those inside still face the type, facing and distance
                        // tests.
                        List<Entity> targets = player.m_9236_().m_6249_(player, searchBox, e -> {
                            if (!(e instanceof LivingEntity) && !(e instanceof ItemEntity)) return false;

                            Vec3 targetCenter = e.m_20191_().m_82399_();
                            Vec3 dirToEntity = targetCenter.m_82546_(eyePos).m_82541_();
                            // Both tests must pass. A dot of 0.9 passes the facing test and 0.8
                            // fails it. The m_20270_ value to the player must also be at most
                            // range, which is 16 by default.
                            double dot = lookVec.m_82526_(dirToEntity);

                            // 点积大于 0.85 意味着约在准星正对角度 30度 左右的范围内
                            return dot > 0.85 && e.m_20270_(player) <= range;
                        });

                        // 从配置文件中读取拉拽强度乘数
                        double strength = GourmetConfig.ENDER_GRASP_STRENGTH.get();

                        for (Entity target : targets) {
                            // 朝玩家眼睛方向的拉拽向量乘以强度系数
                            Vec3 pullVec = eyePos.m_82546_(target.m_20182_()).m_82541_().m_82490_(strength);
                            target.m_20256_(target.m_20184_().m_82490_(0.5).m_82549_(pullVec));
                            target.f_19812_ = true;

                            player.m_284548_().m_8767_(ParticleTypes.f_123760_,
                                    target.m_20185_(), target.m_20186_() + target.m_20206_()/2, target.m_20189_(),
                                    3, 0.3, 0.3, 0.3, 0);
                        }
                    }
                });
            }
        });
        // Marked as handled right after queueing; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
