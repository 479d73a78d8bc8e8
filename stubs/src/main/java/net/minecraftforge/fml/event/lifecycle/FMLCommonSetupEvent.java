// Stand-in for FML's FMLCommonSetupEvent: fired once the registries and configs are loaded.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
