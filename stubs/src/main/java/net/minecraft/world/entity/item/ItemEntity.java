// Stand-in for Minecraft's ItemEntity: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack item;

    public ItemEntity(Level level, ItemStack item) {
        super(level, 0.25F, 0.25F);
        this.item = item;
    }
}
