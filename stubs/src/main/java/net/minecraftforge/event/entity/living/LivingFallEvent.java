// Stand-in for Forge's LivingFallEvent: the fall distance and the damage multiplier.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Forge's event, the fall distance here cannot be changed by listeners.
 */
public class LivingFallEvent extends LivingEvent {
    private final float distance;
    private float damageMultiplier = 1.0F;

    public LivingFallEvent(LivingEntity entity, float distance) {
        super(entity);
        this.distance = distance;
    }

    public float getDistance() { return distance; }

    public float getDamageMultiplier() { return damageMultiplier; }

    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
