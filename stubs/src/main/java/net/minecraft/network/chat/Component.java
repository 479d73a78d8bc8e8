// Stand-in for Minecraft's Component: chat text, literal or translated through the loaded en_us lang.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    Map<String, String> LANG = new HashMap<>();

    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }
}
