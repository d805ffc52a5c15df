/*
 * Generates crafting recipes for the colored lamp blocks and for the light bulb that goes inside
 * them. The overridden m_176531_ receives the output consumer and builds sixteen lamp recipes
 * through buildELRecipe, each pairing one lamp block with one glass item. It then builds the bulb
 * recipe inline. Every builder ends with m_176498_(consumer), the only point where this class
 * passes anything to the consumer.
 */
package mibeno.electriclighting.common.datagen;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import mibeno.electriclighting.Init.BlockInit;
import mibeno.electriclighting.Init.ItemInit;

public class Recipes extends RecipeProvider {

    public Recipes(DataGenerator generatorIn) {
        super(generatorIn);
    }

    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
        // Each lamp recipe costs eight of the given glass item and one light bulb, following the
        // pattern in buildELRecipe. A new lamp color needs its own block and glass pair here.
        buildELRecipe(BlockInit.EL_BLACK.get(), Items.f_42191_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_BLUE.get(), Items.f_42187_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_BROWN.get(), Items.f_42188_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_CYAN.get(), Items.f_42185_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_GRAY.get(), Items.f_42183_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_GREEN.get(), Items.f_42189_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_LIGHT_BLUE.get(), Items.f_42179_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_LIGHT_GRAY.get(), Items.f_42184_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_LIME.get(), Items.f_42181_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_MAGENTA.get(), Items.f_42178_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_ORANGE.get(), Items.f_42177_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_PINK.get(), Items.f_42182_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_PURPLE.get(), Items.f_42186_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_RED.get(), Items.f_42190_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_WHITE.get(), Items.f_42176_).m_176498_(consumer);
        buildELRecipe(BlockInit.EL_YELLOW.get(), Items.f_42180_).m_176498_(consumer);

        // The bulb pattern places three 'g' items around a single '*' item and three '#' items
        // across the bottom row, seven ingredients in total. Its criterion is named has_glass and
        // watches for a block from the vanilla Blocks class.
        ShapedRecipeBuilder.m_126116_(ItemInit.LIGHT_BULB.get())
                .m_126130_(" g ")
                .m_126130_("g*g")
                .m_126130_("###")
                .m_126127_('g', Items.f_41904_)
                .m_126127_('*', Items.f_42525_)
                .m_126127_('#', Items.f_42416_)
                .m_142409_("electriclighting-bulb")
                .m_142284_("has_glass", InventoryChangeTrigger.TriggerInstance.m_43199_(Blocks.f_50058_))
                .m_176498_(consumer);
    }

    /**
     *
     * @param block The new electric lamp block
     * @param glass A vanilla stained glass item
     */
    private ShapedRecipeBuilder buildELRecipe(Block block, Item glass) {
        // Returns the builder unfinished so the caller can chain m_176498_. Every outer cell is
        // 'g' and the centre is '#', so each lamp takes eight glass and one bulb. Despite its
        // has_glass name, the criterion watches for the light bulb item.
        return ShapedRecipeBuilder.m_126116_(block)
                .m_126130_("ggg")
                .m_126130_("g#g")
                .m_126130_("ggg")
                .m_126127_('g', glass)
                .m_126127_('#', ItemInit.LIGHT_BULB.get())
                .m_142409_("electriclighting-lamps")
                .m_142284_("has_glass", InventoryChangeTrigger.TriggerInstance.m_43199_(ItemInit.LIGHT_BULB.get()));
    }
}
