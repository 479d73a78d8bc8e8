// Stand-in for Forge's LivingDeathEvent: fired when an entity would die; cancelling it stops the death.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
    public LivingDeathEvent(LivingEntity entity) { super(entity); }
}
