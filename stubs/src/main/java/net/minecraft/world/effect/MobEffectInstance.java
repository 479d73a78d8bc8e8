// Stand-in for Minecraft's MobEffectInstance: an effect with the ticks it has left and its amplifier (0 is level I).
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public int duration;
    public final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    @Override
    public String toString() { return effect.name + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
