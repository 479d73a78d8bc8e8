/*
 * Gives each owner its own PlayerFoodHistory as a Forge capability: asking for PLAYER_FOOD_HISTORY
 * returns a lazy handle to that history, any other capability returns empty, and saving and
 * loading pass straight to the history's serializeNBT and loadNBTData.
 */
package com.example.examplemod;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one PlayerFoodHistory per player and saves it through the history's own NBT methods.
 */
public class PlayerFoodHistoryProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<PlayerFoodHistory> PLAYER_FOOD_HISTORY = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerFoodHistory history = new PlayerFoodHistory();
    /**
     * One LazyOptional is made per provider and returned on every match, whatever the side, so all
     * callers share the same history.
     */
    private final LazyOptional<PlayerFoodHistory> optional = LazyOptional.of(() -> history);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == PLAYER_FOOD_HISTORY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return history.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        history.loadNBTData(nbt);
    }
}
