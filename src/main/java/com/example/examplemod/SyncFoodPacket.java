/*
 * Carries the full eaten-food list to the client, where handle replaces ClientFoodData's cache
 * with it. encode writes a count followed by each string, and the buffer constructor reads them
 * back in the same order, so the two must stay in step.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncFoodPacket {
    private final List<String> eatenFoods;

    public SyncFoodPacket(List<String> eatenFoods) {
        // The given list is kept by reference, not copied.
        this.eatenFoods = eatenFoods;
    }

    // 解码构造器
    public SyncFoodPacket(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        this.eatenFoods = new ArrayList<>(size);
        for (int i = 0; i < size; i++) this.eatenFoods.add(buf.m_130277_());
    }

    // 编码写入Buffer
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(eatenFoods.size());
        for (String s : eatenFoods) buf.m_130070_(s);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The cache update runs through enqueueWork on the client main thread instead of the
        // network thread.
        ctx.get().enqueueWork(() -> ClientFoodData.update(eatenFoods));
        ctx.get().setPacketHandled(true);
    }
}
