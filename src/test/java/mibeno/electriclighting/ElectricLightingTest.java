/*
 * Loads the mod as the game would and checks what it registered. Each of the 16 coloured lamp
 * blocks must have an item form that points back to it, and the lamp block-entity type must accept
 * it. The mod must own exactly 16 blocks and 17 items, all in one creative tab whose icon is the
 * light bulb, and exactly one server config must be registered.
 */
package mibeno.electriclighting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import mibeno.electriclighting.server.ELServerConfig;

class ElectricLightingTest {

    /**
     * Colour suffixes of the lamp ids; a missing or misspelt one makes the lookup for that lamp
     * fail.
     */
    private static final List<String> COLOURS = List.of("white", "orange", "magenta", "lightblue", "yellow", "lime", "pink", "gray",
            "silver", "cyan", "purple", "blue", "brown", "green", "red", "black");

    private static ResourceLocation id(String path) {
        return new ResourceLocation("electriclighting", path);
    }

    @Test
    void loadsLikeTheGame() {
        ModLoader.loadMods();

        Item bulb = ForgeRegistries.ITEMS.getValue(id("light_bulb"));
        BlockEntityType<?> lampTile = ForgeRegistries.BLOCK_ENTITIES.getValue(id("electric_lamp_tile"));
        for (String colour : COLOURS) {
            Block lamp = ForgeRegistries.BLOCKS.getValue(id("electric_lamp_" + colour));
            assertSame(lamp, ((BlockItem) ForgeRegistries.ITEMS.getValue(id("electric_lamp_" + colour))).getBlock(), colour);
            // The block-entity type must accept the default state of every colour, so one type
            // serves all 16 lamps.
            assertTrue(lampTile.isValid(lamp.m_49966_()), colour);
        }
        assertEquals(16, ForgeRegistries.BLOCKS.getValues().stream().filter(block -> block.getRegistryName().namespace().equals("electriclighting")).count());

        List<Item> items = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getRegistryName().namespace().equals("electriclighting")).toList();
        // The 17 items are the 16 lamp block items plus the light bulb.
        assertEquals(17, items.size());
        CreativeModeTab tab = bulb.getItemCategory();
        items.forEach(item -> assertSame(tab, item.getItemCategory(), item.getRegistryName().toString()));
        assertSame(bulb, tab.m_6976_().getItem());

        // The list must hold only the server config built from ELServerConfig.SPEC for this mod,
        // with nothing else registered.
        assertEquals(List.of(new ModConfig(ModConfig.Type.SERVER, ELServerConfig.SPEC, "electriclighting")), ModLoadingContext.get().getConfigs());
    }
}
