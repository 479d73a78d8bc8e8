// Stand-in for Minecraft's RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public static RandomSource create() { return new RandomSource(); }

    public double m_188500_() { return random.nextDouble(); }

    public int nextInt(int bound) { return random.nextInt(bound); }
}
