// Stand-in for Minecraft's AdvancementProgress: which criteria are done; it is done when all are.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public AdvancementProgress(Advancement advancement) { advancement.criteria.forEach(c -> criteria.put(c, false)); }

    public boolean m_8193_() { return !criteria.isEmpty() && !criteria.containsValue(false); }

    /** A fresh list, so the caller may award while it loops. */
    public Iterable<String> m_8219_() { return criteria.keySet().stream().filter(c -> !criteria.get(c)).toList(); }

    public boolean grant(String criterion) { return criteria.replace(criterion, false, true); }
}
