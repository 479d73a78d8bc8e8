// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions("happy_villager");
    public static final ParticleOptions f_123760_ = new ParticleOptions("portal");
    public static final ParticleOptions f_123789_ = new ParticleOptions("reverse_portal");
}
