// Stand-in for Forge's ForgeMod: the attributes that Forge adds, at their defaults.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", 1.0);
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach", 3.0);

    private static RegistryObject<Attribute> attribute(String name, double defaultValue) {
        RegistryObject<Attribute> object = new RegistryObject<>(new ResourceLocation("forge", name));
        // The value is filled at once here, while a Forge RegistryObject has no value until
        // registration runs.
        object.value = new Attribute(name, defaultValue);
        return object;
    }
}
