// Stand-in for Minecraft's MutableComponent: a text or translation key followed by appended components.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder s = new StringBuilder(translated ? LANG.getOrDefault(text, text) : text);
        siblings.forEach(c -> s.append(c.getString()));
        return s.toString();
    }
}
