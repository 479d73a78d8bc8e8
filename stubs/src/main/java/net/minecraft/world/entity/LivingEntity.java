// Stand-in for Minecraft's LivingEntity: health, attributes, effects and the held item; damage, healing and falls fire Forge's events.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

public class LivingEntity extends Entity {
    protected Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    protected Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    protected float health = 20;
    public ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(Level level, float width, float height) { super(level, width, height); }

    /** Every attribute is there, at its default, from the first time it is asked for. */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).getValue(); }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public Map<MobEffect, MobEffectInstance> effects() { return effects; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY; }

    public ItemStack m_21205_() { return mainHand; }

    /** Health falls; at 0 the death event fires. True when the entity died (nobody cancelled its death). */
    public boolean hurt(float amount) {
        m_21153_(health - amount);
        return health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }

    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() > 0 && health > 0) m_21153_(health + event.getAmount());
    }

    /** The game's fall damage: (distance - 3) times the event's multiplier, rounded up. True when the fall killed. */
    public boolean causeFallDamage(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int damage = (int) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
        return damage > 0 && hurt(damage);
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
