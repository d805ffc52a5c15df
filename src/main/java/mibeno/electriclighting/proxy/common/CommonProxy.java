/*
 * Runs the mod's shared startup. preInit builds the configuration object in Forge's config
 * directory and reads it into Config, and postInit saves it again if it changed. The static
 * handlers, found by Forge through @Mod.EventBusSubscriber, register one lamp block per dye colour
 * together with the lamp tile entity, then the light bulb item and one ItemBlock per lamp. The
 * ItemBlocks are built from ModBlocks fields that Forge fills after blocks are registered, so they
 * rely on Forge firing the Block registry event before the Item one.
 */
package mibeno.electriclighting.proxy.common;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import mibeno.electriclighting.config.Config;
import mibeno.electriclighting.proxy.common.block.ElectricLampBlock;
import mibeno.electriclighting.proxy.common.block.ModBlocks;
import mibeno.electriclighting.proxy.common.item.LightBulbItem;
import mibeno.electriclighting.proxy.common.tileentity.ElectricLampTileEntity;

@Mod.EventBusSubscriber
public class CommonProxy
{
    /**
     * Shared with Config.readConfig and postInit; null until preInit has run.
     */
    public static Configuration config;

    public void preInit(FMLPreInitializationEvent event)
    {
        File dir = event.getModConfigurationDirectory();
        // The file is electriclighting.cfg, directly inside the directory Forge supplies.
        config = new Configuration(new File(dir.getPath(), "electriclighting.cfg"));
        Config.readConfig();
    }

    public void init(FMLInitializationEvent event)
    {

    }

    public void postInit(FMLPostInitializationEvent event)
    {
        // Writes back any keys added to the configuration after readConfig, but only if the
        // content changed.
        if (config.hasChanged())
        {
            config.save();
        }
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        for( EnumDyeColor color : EnumDyeColor.values())
        {
            // Each block names itself electric_lamp_ plus the colour, and the ModBlocks holder
            // names must match these exactly.
            event.getRegistry().register(new ElectricLampBlock(color));
            // The id built here is electriclighting:electric_lamp_tile_entity, the same for every
            // colour.
            GameRegistry.registerTileEntity( ElectricLampTileEntity.class, "electriclighting:" + ElectricLampBlock.REGISTRY_NAME + "_" + "tile_entity" );
        }
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) 
    {
        // Each ItemBlock below copies its block's registry name, so item and block share one id,
        // e.g. electriclighting:electric_lamp_red.
        event.getRegistry().register(new LightBulbItem());
        event.getRegistry().register(new ItemBlock(ModBlocks.whiteElectricLampBlock).setRegistryName(ModBlocks.whiteElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.orangeElectricLampBlock).setRegistryName(ModBlocks.orangeElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.magentaElectricLampBlock).setRegistryName(ModBlocks.magentaElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.lightBlueElectricLampBlock).setRegistryName(ModBlocks.lightBlueElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.yellowElectricLampBlock).setRegistryName(ModBlocks.yellowElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.limeElectricLampBlock).setRegistryName(ModBlocks.limeElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.pinkElectricLampBlock).setRegistryName(ModBlocks.pinkElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.grayElectricLampBlock).setRegistryName(ModBlocks.grayElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.silverElectricLampBlock).setRegistryName(ModBlocks.silverElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.cyanElectricLampBlock).setRegistryName(ModBlocks.cyanElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.purpleElectricLampBlock).setRegistryName(ModBlocks.purpleElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.blueElectricLampBlock).setRegistryName(ModBlocks.blueElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.brownElectricLampBlock).setRegistryName(ModBlocks.brownElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.greenElectricLampBlock).setRegistryName(ModBlocks.greenElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.redElectricLampBlock).setRegistryName(ModBlocks.redElectricLampBlock.getRegistryName()));
        event.getRegistry().register(new ItemBlock(ModBlocks.blackElectricLampBlock).setRegistryName(ModBlocks.blackElectricLampBlock.getRegistryName()));
    }
}
