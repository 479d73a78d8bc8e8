// Stand-in for Minecraft's Abilities: the player's flight permission.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35936_;
}
