// Stand-in for Forge's LivingEvent: an event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity entity;

    public LivingEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }

    /** How well lookingEntity sees the entity: a multiplier that listeners scale. */
    public static class LivingVisibilityEvent extends LivingEvent {
        public final Entity lookingEntity;
        private double visibilityModifier;

        public LivingVisibilityEvent(LivingEntity entity, Entity lookingEntity, double originalMultiplier) {
            super(entity);
            this.lookingEntity = lookingEntity;
            visibilityModifier = originalMultiplier;
        }

        public void modifyVisibility(double mod) { visibilityModifier *= mod; }

        public double getVisibilityModifier() { return visibilityModifier; }
    }
}
