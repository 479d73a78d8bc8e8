// Stand-in for Minecraft's ServerLevel: the integrated server's world.
package net.minecraft.server.level;

import java.util.HashMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false, new HashMap<>()); }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("[particles] %d %s at %.2f %.2f %.2f%n", count, particle.name, x, y, z);
        // Returns count, unlike Minecraft, which counts the players reached.
        return count;
    }
}
