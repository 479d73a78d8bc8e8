// Stand-in for Minecraft's Button: a label, its bounds and what pressing it does.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public final Component label;
    public final int x, y, width, height;
    private final OnPress onPress;

    private Button(Builder b) {
        label = b.label;
        onPress = b.onPress;
        x = b.x;
        y = b.y;
        width = b.width;
        height = b.height;
    }

    public static Builder m_253074_(Component label, OnPress onPress) { return new Builder(label, onPress); }

    public void press() { onPress.onPress(this); }

    public void render(GuiGraphics graphics) { graphics.draw("button [" + label.getString() + "]", x, y); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        /**
         * Unset bounds stay 0 here; Minecraft's builder defaults to a 150 by 20 button.
         */
        private int x, y, width, height;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(this); }
    }
}
