// Stand-in for Minecraft's ServerPlayer: the player on the integrated server; position and abilities reach the client player.
package net.minecraft.server.level;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server) {
        super(server.level);
        f_8924_ = server;
        m_6021_(0.5, 64, 0.5);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    public PlayerAdvancements m_8960_() { return f_8924_.playerAdvancements; }

    /** The abilities packet: the client player gets the same flag. */
    @Override
    public void m_6885_() { Minecraft.m_91087_().f_91074_.m_150110_().f_35936_ = abilities.f_35936_; }

    /** The game mode sets the flight flag: creative and spectator may fly, the others may not. */
    public void setGameMode(String mode) {
        gameMode = mode;
        abilities.f_35936_ = m_7500_() || m_5833_();
        m_6885_();
    }

    /** The position packet: the client player follows. */
    @Override
    public void m_6021_(double x, double y, double z) {
        super.m_6021_(x, y, z);
        if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().f_91074_.m_6021_(x, y, z);
    }

    /** What the game saves of a player besides Forge's capabilities, read back into this new entity at login. */
    public void loadSaved(ServerPlayer old) {
        attributes = old.attributes;
        effects = old.effects;
        health = old.health;
        foodData = old.foodData;
        abilities = old.abilities;
        gameMode = old.gameMode;
        yRot = old.yRot;
        xRot = old.xRot;
        m_6021_(old.x, old.y, old.z);
    }
}
