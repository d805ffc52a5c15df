/*
 * Generates block loot tables as JSON. A subclass fills lootTables in addTables, for example with
 * createStandardELTable, and run calls addTables first, then writes each map entry to
 * data/NS/loot_tables/blocks/PATH.json under the generator's output folder, with NS and PATH taken
 * from the block's registry name. Without that first call the map would be empty and nothing would
 * be written.
 */
package mibeno.electriclighting.common.datagen;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Writes the block loot tables that addTables puts in lootTables, one JSON file each.
 */
public abstract class BaseLootTableProvider implements DataProvider {

    /**
     * Keyed by block, so a second table for the same block replaces the first; the HashMap gives
     * no fixed order of writing.
     */
    protected final Map<Block, JsonObject> lootTables = new HashMap<>();
    private final DataGenerator generator;

    public BaseLootTableProvider(DataGenerator dataGeneratorIn) {
        this.generator = dataGeneratorIn;
    }

    protected abstract void addTables();

    /**
     * One pool of one roll that drops the block's own item, kept only if it survives an explosion.
     */
    protected JsonObject createStandardELTable(String name, Block block) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        // The drop is the block's item form, e.g. electriclighting:electric_lamp_black for the
        // black lamp, as the data test checks.
        entry.addProperty("name", block.asItem().getRegistryName().toString());
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");

        JsonObject pool = new JsonObject();
        pool.addProperty("name", name);
        pool.addProperty("rolls", 1);
        pool.add("entries", single(entry));
        pool.add("conditions", single(condition));

        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", single(pool));
        return table;
    }

    private static JsonArray single(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    @Override
    public void run() throws IOException {
        // lootTables is never cleared, so another run re-adds the same entries and writes the same
        // files again.
        addTables();
        for (Map.Entry<Block, JsonObject> table : lootTables.entrySet()) {
            ResourceLocation id = table.getKey().getRegistryName();
            DataProvider.save(table.getValue(), generator.getOutputFolder().resolve("data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json"));
        }
    }
}
