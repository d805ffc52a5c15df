// Stand-in for Minecraft 1.18.2: a built recipe, ready to be written with its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {

    ResourceLocation getId();

    JsonObject serializeRecipe();

    JsonObject serializeAdvancement();
}
