// Stand-in for Forge's NetworkEvent: the context a packet handler gets.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The work runs at once: the stand-in has only the main thread. */
        public void enqueueWork(Runnable work) { work.run(); }

        /** The server player for a packet from the client; null for one from the server. */
        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
