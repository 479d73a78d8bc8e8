// Stand-in for Minecraft's AttributeInstance: a base value plus the modifiers' amounts.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    public final Attribute attribute;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** As in the game, a second modifier under the same id is refused. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public double getValue() {
        return attribute.defaultValue + modifiers.values().stream().mapToDouble(m -> m.amount).sum();
    }
}
