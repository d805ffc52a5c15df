// Stand-in for Minecraft 1.18.2: writes each recipe to data/NS/recipes/PATH.json and its advancement to data/NS/advancements/recipes/PATH.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

public abstract class RecipeProvider implements DataProvider {

    private final DataGenerator generator;

    public RecipeProvider(DataGenerator generator) {
        this.generator = generator;
    }

    protected abstract void m_176531_(Consumer<FinishedRecipe> consumer);

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();
        m_176531_(recipe -> {
            if (recipes.putIfAbsent(recipe.getId(), recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            }
        });
        // Unlike the game's provider, this writes no minecraft:recipes/root advancement and does
        // not skip a null advancement.
        Path data = generator.getOutputFolder().resolve("data");
        for (FinishedRecipe recipe : recipes.values()) {
            ResourceLocation id = recipe.getId();
            DataProvider.save(recipe.serializeRecipe(), data.resolve(id.namespace() + "/recipes/" + id.path() + ".json"));
            DataProvider.save(recipe.serializeAdvancement(), data.resolve(id.namespace() + "/advancements/recipes/" + id.path() + ".json"));
        }
    }
}
