/*
 * Registers one light_bulb item in the electriclighting item register and defines the creative tab
 * that holds the bulb and, through BlockInit, every lamp item; the tab's m_6976_ builds its stack
 * from the bulb.
 */
package mibeno.electriclighting.Init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "electriclighting");

    public static final RegistryObject<Item> LIGHT_BULB = ITEMS.register("light_bulb", () -> new Item(new Item.Properties().m_41491_(ModCreativeTab.ELECTRICLIGHTING_TAB)));

    public static class ModCreativeTab extends CreativeModeTab {

        public static final ModCreativeTab ELECTRICLIGHTING_TAB = new ModCreativeTab(CreativeModeTab.getGroupCountSafe(), "electriclighting");

        private ModCreativeTab(int index, String label) {
            super(index, label);
        }

        @Override
        public ItemStack m_6976_() {
            // get() here only works once LIGHT_BULB has been registered, so this must not run
            // earlier.
            return new ItemStack(ItemInit.LIGHT_BULB.get());
        }

    }

}
