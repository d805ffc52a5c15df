/*
 * Registers the mod's block, item and block-entity deferred registers on the mod event bus when
 * the loader builds the mod, then registers the server config spec; the server reads that spec
 * from serverconfig/electriclighting-server.toml in the world folder.
 */
package mibeno.electriclighting;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import mibeno.electriclighting.Init.BlockInit;
import mibeno.electriclighting.Init.ItemInit;
import mibeno.electriclighting.Init.TileEntityInit;
import mibeno.electriclighting.server.ELServerConfig;

@Mod("electriclighting")
public class ElectricLighting {

    public ElectricLighting() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        TileEntityInit.TILE_ENTITY_TYPES.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ELServerConfig.SPEC);
    }

}
