// Stand-in for Minecraft 1.18.2: the advancement trigger fired when a player's inventory holds given items.
package net.minecraft.advancements.critereon;

import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {

    public static class TriggerInstance implements CriterionTriggerInstance {

        private final List<String> items;

        private TriggerInstance(List<String> items) {
            this.items = items;
        }

        /**
         * Each item's registry name is read here, so every item must already be named; Minecraft's
         * trigger keeps the items themselves and looks up their ids only when serializing.
         */
        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(Stream.of(items).map(item -> item.asItem().getRegistryName().toString()).toList());
        }

        @Override
        public JsonObject serializeToJson() {
            // One item predicate for each item, all of which must be held.
            JsonArray predicates = new JsonArray();
            for (String item : items) {
                JsonArray ids = new JsonArray();
                ids.add(item);
                JsonObject predicate = new JsonObject();
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        }
    }
}
