// Stand-in for Forge's SimpleChannel: each packet is encoded with its id into a FriendlyByteBuf, decoded by that id and handled on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Nothing crosses a network: deliver encodes each packet with its id, reads the id back from the
 * same buffer, then decodes and handles the packet at once on the caller's thread.
 */
public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byType.put(type, message);
        byId.put(id, message);
    }

    /** From the client: the sender is the server's player. */
    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().server.m_6846_().players.get(0)); }

    /** From the server to the player's client, the one client there is. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> out = (Message<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered packet " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(out.id());
        out.encoder().accept(message, buf);

        // The packet's target is never consulted, so a handler always runs in this same process.
        Message<Object> in = (Message<Object>) byId.get(buf.m_130242_());
        Object received = in.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        in.handler().accept(received, () -> context);
    }
}
