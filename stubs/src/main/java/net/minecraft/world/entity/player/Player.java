// Stand-in for Minecraft's Player: abilities, food and the messages the client shows.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    protected Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    /** survival, creative, adventure or spectator, as the gamemode command sets it. */
    public String gameMode = "survival";

    public Player(Level level) {
        super(level, 0.6F, 1.8F);
        eyeHeight = 1.62F;
    }

    public Abilities m_150110_() { return abilities; }

    public FoodData m_36324_() { return foodData; }

    public boolean m_7500_() { return gameMode.equals("creative"); }

    public boolean m_5833_() { return gameMode.equals("spectator"); }

    public void m_6885_() {}

    /**
     * Prints the message with § codes stripped, instead of showing it in chat or on the action
     * bar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }

    @Override
    public void m_213846_(Component message) { m_5661_(message, false); }

    /**
     * The name is fixed here, while the game returns the profile's name.
     */
    @Override
    public Component m_7755_() { return Component.m_237113_("Dev"); }
}
