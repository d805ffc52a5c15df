// Stand-in for Forge 1.18.2: the mod being constructed, and the configs the mods registered.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    /**
     * One instance serves every thread here, whereas Forge keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();
    String activeModId;
    IEventBus activeModEventBus;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }

    public List<ModConfig> getConfigs() {
        return List.copyOf(configs);
    }

    public IEventBus getActiveModEventBus() {
        return activeModEventBus;
    }
}
