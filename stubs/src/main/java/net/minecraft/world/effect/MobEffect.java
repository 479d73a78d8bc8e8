// Stand-in for Minecraft's MobEffect: a kind of effect by name.
package net.minecraft.world.effect;

public class MobEffect {
    public final String name;

    public MobEffect(String name) { this.name = name; }
}
