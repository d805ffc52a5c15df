/*
 * Runs the data generator entry point into a temporary folder and checks the JSON it writes. The
 * checks cover the black lamp's shaped recipe (a ring of black stained glass panes around a light
 * bulb), the light bulb recipe and its unlock advancement, and the black lamp's loot table. The
 * test also checks how many files land in the recipes folder and in the block loot table folder.
 */
package mibeno.electriclighting.common.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class DataGenerationTest {

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static long count(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.count();
        }
    }

    @Test
    void writesRecipesAndLootTables(@TempDir Path out) throws IOException {
        // Main takes the output folder as its only argument; it loads the mods, fires the data
        // event and runs every provider before returning.
        net.minecraft.data.Main.main(new String[]{out.toString()});
        Path data = out.resolve("data/electriclighting");

        JsonObject lamp = read(data.resolve("recipes/electric_lamp_black.json"));
        // Comparing the pattern array's toString checks rows, their order and their spaces at
        // once.
        assertEquals("[\"ggg\",\"g#g\",\"ggg\"]", lamp.get("pattern").toString());
        assertEquals("minecraft:black_stained_glass_pane", lamp.getAsJsonObject("key").getAsJsonObject("g").get("item").getAsString());
        assertEquals("electriclighting:light_bulb", lamp.getAsJsonObject("key").getAsJsonObject("#").get("item").getAsString());
        assertEquals("electriclighting-lamps", lamp.get("group").getAsString());
        assertEquals("electriclighting:electric_lamp_black", lamp.getAsJsonObject("result").get("item").getAsString());

        JsonObject bulb = read(data.resolve("recipes/light_bulb.json"));
        assertEquals("[\" g \",\"g*g\",\"###\"]", bulb.get("pattern").toString());
        assertEquals("{\"g\":{\"item\":\"minecraft:glass\"},\"*\":{\"item\":\"minecraft:glowstone_dust\"},\"#\":{\"item\":\"minecraft:iron_ingot\"}}",
                bulb.get("key").toString());
        assertEquals("electriclighting:light_bulb", bulb.getAsJsonObject("result").get("item").getAsString());
        // The path is criteria.has_glass.conditions.items[0].items[0]: the first item of the first
        // item predicate.
        assertEquals("minecraft:glass", read(data.resolve("advancements/recipes/light_bulb.json")).getAsJsonObject("criteria")
                .getAsJsonObject("has_glass").getAsJsonObject("conditions").getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsString());

        JsonObject pool = read(data.resolve("loot_tables/blocks/electric_lamp_black.json")).getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals(1, pool.get("rolls").getAsInt());
        assertEquals("electriclighting:electric_lamp_black", pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("minecraft:survives_explosion", pool.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());

        // There are 17 recipes, one per lamp colour plus the bulb, against 16 loot tables, since
        // only the lamps are blocks.
        assertEquals(17, count(data.resolve("recipes")));
        assertEquals(16, count(data.resolve("loot_tables/blocks")));
    }
}
