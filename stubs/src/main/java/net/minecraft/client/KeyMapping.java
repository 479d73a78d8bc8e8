// Stand-in for Minecraft's KeyMapping: a key code, whether it is held and the clicks not yet consumed.
package net.minecraft.client;

public class KeyMapping {
    public final String name, category;
    public final int key;
    public boolean down;
    public int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
