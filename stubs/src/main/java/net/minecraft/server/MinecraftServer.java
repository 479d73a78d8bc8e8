// Stand-in for Minecraft's integrated server: one world, its player list and the advancements of its one player.
package net.minecraft.server;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final PlayerAdvancements playerAdvancements = new PlayerAdvancements();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public PlayerList m_6846_() { return playerList; }

    public ServerAdvancementManager m_129889_() { return advancements; }
}
