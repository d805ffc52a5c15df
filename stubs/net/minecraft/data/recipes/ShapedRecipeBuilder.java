// Stand-in for Minecraft 1.18.2: builds a shaped crafting recipe and the advancement that unlocks it.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {

    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    private String group;

    private ShapedRecipeBuilder(ItemLike result) {
        this.result = result.asItem();
    }

    public static ShapedRecipeBuilder m_126116_(ItemLike result) {
        return new ShapedRecipeBuilder(result);
    }

    /**
     * Rows of unequal width are accepted here, but the game's builder throws when a row's width
     * differs from the first.
     */
    public ShapedRecipeBuilder m_126130_(String row) {
        rows.add(row);
        return this;
    }

    /**
     * A space is accepted as a symbol here, though the game rejects it as reserved.
     */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        if (key.putIfAbsent(symbol, item.asItem()) != null) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        }
        return this;
    }

    public ShapedRecipeBuilder m_142409_(String group) {
        this.group = group;
        return this;
    }

    public ShapedRecipeBuilder m_142284_(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    /** Saves the recipe under its result's id. */
    public void m_176498_(Consumer<FinishedRecipe> consumer) {
        // Unlike the game, an empty pattern and key symbols never used in the pattern pass without
        // error.
        ResourceLocation id = result.getRegistryName();
        for (String row : rows) {
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ' && !key.containsKey(symbol)) {
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
                }
            }
        }
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        consumer.accept(new Result(id, recipeJson(), advancementJson(id)));
    }

    private JsonObject recipeJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        if (group != null) {
            json.addProperty("group", group);
        }
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keys = new JsonObject();
        key.forEach((symbol, item) -> keys.add(String.valueOf(symbol), itemJson(item)));
        json.add("key", keys);
        json.add("result", itemJson(result));
        return json;
    }

    private static JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", item.getRegistryName().toString());
        return json;
    }

    private JsonObject advancementJson(ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);

        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, trigger) -> {
            criteriaJson.add(name, trigger.serializeToJson());
            anyOf.add(name);
        });
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", id.toString());
        unlocked.add("conditions", conditions);
        criteriaJson.add("has_the_recipe", unlocked);
        anyOf.add("has_the_recipe");
        json.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        json.add("requirements", requirements);
        return json;
    }

    private record Result(ResourceLocation getId, JsonObject serializeRecipe, JsonObject serializeAdvancement) implements FinishedRecipe {
    }
}
