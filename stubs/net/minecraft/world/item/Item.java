// Stand-in for Minecraft 1.18.2: an item, with the creative tab it is listed in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {

    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.category = properties.category;
    }

    /**
     * Host: the item a block drops and is crafted as, or null when it has none.
     */
    public static Item byBlock(Block block) {
        return BY_BLOCK.get(block);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public CreativeModeTab getItemCategory() {
        return category;
    }

    public static class Properties {

        private CreativeModeTab category;

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }
    }
}
