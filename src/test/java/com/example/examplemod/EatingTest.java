/*
 * Checks what eating does, each food sent as one eat command under GameTest's config: the
 * first-taste message and client sync, max-health steps, modifiers that config values rule out,
 * abilities that fire on every eat, and the reward for eating every edible item.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class EatingTest extends GameTest {
    @Test
    void aFirstTasteIsRecordedToldAndSentToTheClient() {
        String first = run("eat minecraft:bread");
        assertTrue(first.contains("首次品尝: minecraft:bread！已累计吃过 1 种食物"), first);
        assertTrue(ClientFoodData.hasEaten("minecraft:bread"));
        // A repeat of a food prints nothing and leaves the count at 1.
        assertEquals("", run("eat minecraft:bread"));
        assertEquals(1, foods());
        assertTrue(run("eat minecraft:feather").contains("can't be eaten"));
    }

    @Test
    void maxHealthGrowsEveryTwoFoodsUpToTheCap() {
        String[] foods = {"apple", "bread", "beef", "chicken", "mutton", "salmon"};
        // MaxHealth has threshold 2, bonus 4 and max 8: 1 food gives 20, 2 give 24, 4 give 28, and
        // 6 would give 32 but the cap of 8 holds it at 28.
        float[] expected = {20, 24, 24, 28, 28, 28};
        for (int i = 0; i < foods.length; i++) {
            run("eat minecraft:" + foods[i]);
            assertEquals(expected[i], player().m_21233_(), foods[i]);
        }
    }

    @Test
    void aZeroThresholdOrNegativeBonusGivesNoModifier() {
        // Armor's threshold 0 and Luck's bonus -1 must add no modifier, even after two foods.
        run("eat minecraft:apple", "eat minecraft:bread");
        assertTrue(player().m_21051_(Attributes.f_22284_).modifiers.isEmpty());
        assertTrue(player().m_21051_(Attributes.f_22286_).modifiers.isEmpty());
    }

    @Test
    void instantAbilitiesFireOnEveryEat() {
        // Carrot's FULL_HEAL fires on the second carrot too, restoring the 5 health lost.
        run("eat minecraft:carrot", "hurt 5", "eat minecraft:carrot");
        assertEquals(20, player().m_21223_());
        run("eat minecraft:potato");
        assertNotEquals("0.50 64.00 0.50", player().m_20182_().toString());
        // Potato's TELEPORT moves the player within 20 blocks on x and z but keeps y at 64.
        assertTrue(Math.abs(player().m_20185_() - 0.5) <= 20 && Math.abs(player().m_20189_() - 0.5) <= 20);
        assertEquals(64, player().m_20186_());
        // The mapping entry "minecraft:cod" has no '|' and is skipped.
        assertFalse(run("eat minecraft:cod").contains("error"));
    }

    @Test
    void eatingEveryFoodMakesAGourmetTycoon() {
        StringBuilder printed = new StringBuilder();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item.m_41472_()) printed.append(run("eat " + ForgeRegistries.ITEMS.getKey(item)));
        }
        // split with limit -1 keeps trailing pieces, so pieces minus one counts the 美食大亨 messages
        // exactly.
        assertEquals(1, printed.toString().split("美食大亨", -1).length - 1, printed::toString);
        assertTrue(player().m_8960_().progress.values().iterator().next().m_8193_());
        assertFalse(run("eat minecraft:apple").contains("美食大亨"));

        run("hurt 5", "burn");
        // Food is set to 3 so that a single tick must show the reward refilling food and
        // saturation to 20.
        player().m_36324_().m_38705_(3);
        run("tick");
        assertEquals(player().m_21233_(), player().m_21223_());
        assertEquals(20, player().m_36324_().m_38702_());
        assertEquals(20, player().m_36324_().m_38722_());
        assertFalse(player().m_6060_());
    }
}
