// Stand-in for Minecraft's ParticleOptions: a particle type by name; particles are not rendered.
package net.minecraft.core.particles;

public class ParticleOptions {
    public final String name;

    public ParticleOptions(String name) { this.name = name; }
}
