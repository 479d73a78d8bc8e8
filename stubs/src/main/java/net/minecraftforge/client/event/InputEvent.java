// Stand-in for Forge's InputEvent: a key was pressed or released.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        public final int key, action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }
    }
}
