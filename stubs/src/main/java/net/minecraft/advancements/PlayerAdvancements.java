// Stand-in for Minecraft's PlayerAdvancements: one player's progress on each advancement.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerAdvancements {
    public final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

    public AdvancementProgress m_135996_(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }

    /**
     * Only marks the criterion; Minecraft's award also grants the advancement's rewards and may
     * announce completion in chat.
     */
    public boolean m_135988_(Advancement advancement, String criterion) { return m_135996_(advancement).grant(criterion); }
}
