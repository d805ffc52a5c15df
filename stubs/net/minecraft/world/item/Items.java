// Stand-in for Minecraft 1.18.2: the vanilla items that the mod's recipes name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {

    /**
     * The stained glass panes here are plain items with no block, so Item.byBlock never finds
     * them; in Minecraft each pane item is the item of its pane block.
     */
    public static final Item f_42176_ = item("white_stained_glass_pane");
    public static final Item f_42177_ = item("orange_stained_glass_pane");
    public static final Item f_42178_ = item("magenta_stained_glass_pane");
    public static final Item f_42179_ = item("light_blue_stained_glass_pane");
    public static final Item f_42180_ = item("yellow_stained_glass_pane");
    public static final Item f_42181_ = item("lime_stained_glass_pane");
    public static final Item f_42182_ = item("pink_stained_glass_pane");
    public static final Item f_42183_ = item("gray_stained_glass_pane");
    public static final Item f_42184_ = item("light_gray_stained_glass_pane");
    public static final Item f_42185_ = item("cyan_stained_glass_pane");
    public static final Item f_42186_ = item("purple_stained_glass_pane");
    public static final Item f_42187_ = item("blue_stained_glass_pane");
    public static final Item f_42188_ = item("brown_stained_glass_pane");
    public static final Item f_42189_ = item("green_stained_glass_pane");
    public static final Item f_42190_ = item("red_stained_glass_pane");
    public static final Item f_42191_ = item("black_stained_glass_pane");
    public static final Item f_41904_ = named("glass", new BlockItem(Blocks.f_50058_, new Item.Properties()));
    public static final Item f_42525_ = item("glowstone_dust");
    public static final Item f_42416_ = item("iron_ingot");

    private static Item item(String path) {
        return named(path, new Item(new Item.Properties()));
    }

    private static Item named(String path, Item item) {
        return item.setRegistryName(new ResourceLocation("minecraft", path));
    }
}
