/*
 * Fills the inherited lootTables map with one generated loot table for each of the sixteen colored
 * lamp blocks listed below. Each entry pairs a block from BlockInit with the table that
 * createStandardELTable builds. That method receives the string from the block's m_49954_() and
 * the block itself. The BaseLootTableProvider base class drives generation and calls addTables to
 * collect the entries.
 */
package mibeno.electriclighting.common.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.block.Block;

import mibeno.electriclighting.Init.BlockInit;

/**
 * Only the constructor and addTables are defined here; the lootTables map and the writing of
 * output come from BaseLootTableProvider.
 */
public class LootTables extends BaseLootTableProvider {
    public LootTables(DataGenerator dataGeneratorIn) {
        super(dataGeneratorIn);
    }

    @Override
    protected void addTables() {
        // Each line resolves the same BlockInit entry three times: as the map key, for the
        // m_49954_() string, and as the table's block. A lamp color left out of this list gets no
        // table from this provider.
        lootTables.put(BlockInit.EL_BLACK.get(), createStandardELTable(BlockInit.EL_BLACK.get().m_49954_().getString(), BlockInit.EL_BLACK.get()));
        lootTables.put(BlockInit.EL_BLUE.get(), createStandardELTable(BlockInit.EL_BLUE.get().m_49954_().getString(), BlockInit.EL_BLUE.get()));
        lootTables.put(BlockInit.EL_BROWN.get(), createStandardELTable(BlockInit.EL_BROWN.get().m_49954_().getString(),  BlockInit.EL_BROWN.get()));
        lootTables.put(BlockInit.EL_CYAN.get(), createStandardELTable(BlockInit.EL_CYAN.get().m_49954_().getString(), BlockInit.EL_CYAN.get()));
        lootTables.put(BlockInit.EL_GRAY.get(), createStandardELTable(BlockInit.EL_GRAY.get().m_49954_().getString(), BlockInit.EL_GRAY.get()));
        lootTables.put(BlockInit.EL_GREEN.get(), createStandardELTable(BlockInit.EL_GREEN.get().m_49954_().getString(), BlockInit.EL_GREEN.get()));
        lootTables.put(BlockInit.EL_LIGHT_BLUE.get(), createStandardELTable(BlockInit.EL_LIGHT_BLUE.get().m_49954_().getString(), BlockInit.EL_LIGHT_BLUE.get()));
        lootTables.put(BlockInit.EL_LIGHT_GRAY.get(), createStandardELTable(BlockInit.EL_LIGHT_GRAY.get().m_49954_().getString(), BlockInit.EL_LIGHT_GRAY.get()));
        lootTables.put(BlockInit.EL_LIME.get(), createStandardELTable(BlockInit.EL_LIME.get().m_49954_().getString(), BlockInit.EL_LIME.get()));
        lootTables.put(BlockInit.EL_MAGENTA.get(), createStandardELTable(BlockInit.EL_MAGENTA.get().m_49954_().getString(), BlockInit.EL_MAGENTA.get()));
        lootTables.put(BlockInit.EL_ORANGE.get(), createStandardELTable(BlockInit.EL_ORANGE.get().m_49954_().getString(), BlockInit.EL_ORANGE.get()));
        lootTables.put(BlockInit.EL_PINK.get(), createStandardELTable(BlockInit.EL_PINK.get().m_49954_().getString(), BlockInit.EL_PINK.get()));
        lootTables.put(BlockInit.EL_PURPLE.get(), createStandardELTable(BlockInit.EL_PURPLE.get().m_49954_().getString(), BlockInit.EL_PURPLE.get()));
        lootTables.put(BlockInit.EL_RED.get(), createStandardELTable(BlockInit.EL_RED.get().m_49954_().getString(), BlockInit.EL_RED.get()));
        lootTables.put(BlockInit.EL_WHITE.get(), createStandardELTable(BlockInit.EL_WHITE.get().m_49954_().getString(), BlockInit.EL_WHITE.get()));
        lootTables.put(BlockInit.EL_YELLOW.get(), createStandardELTable(BlockInit.EL_YELLOW.get().m_49954_().getString(), BlockInit.EL_YELLOW.get()));


    }
}
