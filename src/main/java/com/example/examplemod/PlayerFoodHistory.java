/*
 * Per-player record of the distinct food IDs eaten, plus a set of ability names switched on or
 * off. Both are sets, so adding a duplicate changes nothing. The NBT methods write and read only
 * eatenFoods, under the "EatenFoods" key.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class PlayerFoodHistory {
    private final Set<String> eatenFoods = new HashSet<>();
    private final Set<String> activeAbilities = new HashSet<>();

    // 检查当前是否激活
    public boolean isAbilityActive(String ability) {
        return activeAbilities.contains(ability);
    }

    // 切换激活状态
    public void setAbilityActive(String ability, boolean active) {
        if (active) activeAbilities.add(ability);
        else activeAbilities.remove(ability);
    }

    // 序列化为 NBT 数据
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        saveNBTData(nbt); // 直接调用 saveNBTData 往 nbt 里面塞数据
        return nbt;
    }

    /**
     * Returns false for a food already recorded, so callers can tell a first taste from a repeat.
     */
    public boolean addFood(String foodName) { return eatenFoods.add(foodName); }
    public int getFoodCount() { return eatenFoods.size(); }
    public boolean hasEaten(String foodName) { return eatenFoods.contains(foodName); }
    /**
     * Returns a fresh list in HashSet iteration order, so changing it leaves the set untouched.
     */
    public List<String> getEatenFoodsList() { return new ArrayList<>(eatenFoods); }

    public void saveNBTData(CompoundTag nbt) {
        ListTag list = new ListTag();
        for (String food : eatenFoods) list.add(StringTag.m_129297_(food));
        // Stored under "EatenFoods", the same key that loadNBTData reads back.
        nbt.m_128365_("EatenFoods", list);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Clearing first makes a load replace the current set rather than merge with it.
        eatenFoods.clear();
        // If the key is missing or holds another tag type, an empty list comes back and the set
        // stays empty.
        ListTag list = nbt.m_128437_("EatenFoods", 8); // 8 是字符串的NBT ID
        for (int i = 0; i < list.size(); i++) {
            eatenFoods.add(list.m_128778_(i));
        }
    }
}
