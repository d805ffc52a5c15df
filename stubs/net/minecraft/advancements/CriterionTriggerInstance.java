// Stand-in for Minecraft 1.18.2: one condition of an advancement.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {

    /** The criterion as advancement JSON: its trigger and its conditions. */
    JsonObject serializeToJson();
}
