// Stand-in for Forge's ForgeRegistries: the game's items, every vanilla food among them, and what mods register.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only items exist here, prefilled with just these vanilla foods plus feather and wheat, not every
 * game item.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        String foods = "apple mushroom_stew bread porkchop cooked_porkchop golden_apple enchanted_golden_apple cod salmon tropical_fish"
                + " pufferfish cooked_cod cooked_salmon cookie melon_slice dried_kelp beef cooked_beef chicken cooked_chicken rotten_flesh"
                + " spider_eye carrot potato baked_potato poisonous_potato golden_carrot pumpkin_pie rabbit cooked_rabbit rabbit_stew"
                + " mutton cooked_mutton chorus_fruit beetroot beetroot_soup suspicious_stew sweet_berries glow_berries honey_bottle";
        for (String food : foods.split(" ")) ITEMS.register(new ResourceLocation(food), new Item(new Item.Properties().food()));
        for (String item : new String[] {"feather", "wheat"}) ITEMS.register(new ResourceLocation(item), new Item(new Item.Properties()));
    }
}
