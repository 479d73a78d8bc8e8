// Stand-in for Minecraft's PlayerList: login, logout, respawn and broadcasts, firing Forge's player events.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    private final MinecraftServer server;
    private ServerPlayer saved;
    private CompoundTag savedCaps;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public void m_240416_(Component message, boolean overlay) { players.forEach(p -> p.m_5661_(message, overlay)); }

    /** A new player entity reads back what was saved at logout, capabilities through their NBT. */
    public ServerPlayer login() {
        ServerPlayer player = new ServerPlayer(server);
        if (saved != null) {
            player.loadSaved(saved);
            player.loadCaps(savedCaps);
        }
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        saved = player;
        savedCaps = player.saveCaps();
        players.remove(player);
        player.invalidateCaps();
    }

    /** After a death: the old entity's capabilities are invalidated, a new entity in the old game mode is made, then Clone and PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer old) {
        old.invalidateCaps();
        players.remove(old);
        ServerPlayer player = new ServerPlayer(server);
        player.setGameMode(old.gameMode);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }
}
