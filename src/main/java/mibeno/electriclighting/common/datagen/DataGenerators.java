/*
 * Subscribed on the mod event bus, gatherData adds a Recipes and a LootTables provider to the
 * generator carried by GatherDataEvent; the generator runs them afterwards, writing into its
 * output folder.
 */
package mibeno.electriclighting.common.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * Hands the recipe and loot table providers to the game's data generator.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(new Recipes(generator));
        generator.addProvider(new LootTables(generator));
    }

}
