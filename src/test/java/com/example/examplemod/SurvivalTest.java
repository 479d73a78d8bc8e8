/*
 * Checks the passive and defensive abilities and what survives death or relog, each by eating the
 * mapped food and then hurting, healing, ticking or respawning the player through console
 * commands.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class SurvivalTest extends GameTest {
    @Test
    void passiveAbilitiesComeEvery40TicksAndFlightGoesWithItsMappingButNotWithCreative() {
        // Passive abilities are applied on a 40-tick cycle, so after 40 ticks the spider eye and
        // pufferfish effects are on and flight is set on both server and client.
        run("eat minecraft:spider_eye", "eat minecraft:pufferfish", "eat minecraft:bread", "tick 40");
        assertTrue(player().effects().keySet().containsAll(List.of(MobEffects.f_19611_, MobEffects.f_19608_)));
        assertTrue(player().m_150110_().f_35936_ && Minecraft.m_91087_().f_91074_.m_150110_().f_35936_);

        List<? extends String> mapping = GourmetConfig.ABILITY_MAPPING.get();
        // FLIGHT is dropped from the mapping only inside the try; finally restores the full list
        // so later tests are not affected.
        GourmetConfig.ABILITY_MAPPING.set(mapping.stream().filter(m -> !m.endsWith("FLIGHT")).toList());
        try {
            run("eat minecraft:apple");
            // Once the mapping has no FLIGHT, the next eat takes flight away, but creative mode
            // brings it back.
            assertFalse(player().m_150110_().f_35936_);
            run("gamemode creative", "eat minecraft:cookie");
            assertTrue(player().m_150110_().f_35936_);
        } finally {
            GourmetConfig.ABILITY_MAPPING.set(mapping);
        }
    }

    @Test
    void noFallCancelsFallDamage() {
        assertTrue(run("fall 20").contains("health 3.0 / 20.0"));
        assertTrue(run("eat minecraft:cookie", "fall 20").contains("health 3.0 / 20.0"));
    }

    @Test
    void saveMeCancelsDeath() {
        String printed = run("eat minecraft:cookie", "hurt 100");
        assertTrue(printed.contains("逃过一劫") && !printed.contains("died"), printed);
        // SAVE_ME leaves 2 health and adds three effects, two of them at amplifier 1.
        assertEquals(2, player().m_21223_());
        assertEquals(1, player().effects().get(MobEffects.f_19605_).amplifier);
        assertEquals(1, player().effects().get(MobEffects.f_19617_).amplifier);
        assertTrue(player().effects().containsKey(MobEffects.f_19607_));
    }

    @Test
    void percentRegenRaisesSmallHeals() {
        assertTrue(run("hurt 10", "heal 1").contains("health 11.0"));
        // heal 1 is raised to 2, which is 0.1 of max health 20, while heal 4 is already above that
        // and stays 4.
        assertTrue(run("eat minecraft:enchanted_golden_apple", "heal 1").contains("health 13.0"));
        assertTrue(run("heal 4").contains("health 17.0"));
    }

    @Test
    void stealthLowersVisibilityDownToTheFloor() {
        assertTrue(run("seen").contains("multiplier 1.000"));
        // One food gives 1 - ln 2, about 0.307; with two foods the value would fall lower but is
        // held at the 0.200 floor.
        assertTrue(run("eat minecraft:cooked_chicken", "seen").contains(String.format("multiplier %.3f", 1 - Math.log(2))));
        assertTrue(run("eat minecraft:apple", "seen").contains("multiplier 0.200"));
    }

    @Test
    void theHistoryOutlivesDeathAndRelog() {
        var first = player();
        assertTrue(run("eat minecraft:apple", "eat minecraft:bread", "hurt 100").contains("died"));
        assertNotSame(first, player());
        assertEquals(2, foods());
        // The client cache is emptied first, so the relog itself must resend the history.
        ClientFoodData.update(List.of());
        run("relog");
        assertEquals(2, foods());
        assertTrue(ClientFoodData.hasEaten("minecraft:apple") && ClientFoodData.hasEaten("minecraft:bread"));
    }

    @Test
    void aRespawnedPlayerGetsItsBoostsAndFullHealth() {
        run("eat minecraft:apple", "eat minecraft:bread", "hurt 100");
        // Two foods give 24 max health, and the respawn fills health to that new maximum.
        assertEquals(24, player().m_21233_());
        assertEquals(24, player().m_21223_());
    }
}
