/*
 * Creates a deferred block register for the electriclighting namespace holding sixteen colored
 * lamps. All are ElectricLampBlock instances with the same properties and differ only in registry
 * name. When items are registered, every entry is turned into a BlockItem. Each block is built
 * lazily by its supplier when the register runs. onRegisterItems calls get() on every entry, so it
 * depends on blocks being registered before items, which is the order in which Forge fires its
 * registry events.
 */
package mibeno.electriclighting.Init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import mibeno.electriclighting.common.block.ElectricLampBlock;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockInit {

    /**
     * Every block registered through BLOCKS gets an item in onRegisterItems, so adding a lamp here
     * is enough to give it an item and a creative tab entry.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "electriclighting");

    /**
     * Each lamp line uses the same chain: the supplier makes a new ElectricLampBlock, and the
     * function passed to m_60953_ reads ENABLED from the given state, giving 15 when it is true
     * and 0 when it is false. A state with ENABLED left at the false set in ElectricLampBlock's
     * constructor therefore gives 0.
     */
    public static final RegistryObject<Block> EL_BLACK = BLOCKS.register("electric_lamp_black", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_BLUE = BLOCKS.register("electric_lamp_blue", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_BROWN = BLOCKS.register("electric_lamp_brown", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_CYAN = BLOCKS.register("electric_lamp_cyan", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_GRAY = BLOCKS.register("electric_lamp_gray", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_GREEN = BLOCKS.register("electric_lamp_green", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    /**
     * The registry name here is electric_lamp_lightblue, with no underscore between light and blue
     * as the field name has.
     */
    public static final RegistryObject<Block> EL_LIGHT_BLUE = BLOCKS.register("electric_lamp_lightblue", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_LIME = BLOCKS.register("electric_lamp_lime", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_MAGENTA = BLOCKS.register("electric_lamp_magenta", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_ORANGE = BLOCKS.register("electric_lamp_orange", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_PINK = BLOCKS.register("electric_lamp_pink", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_PURPLE = BLOCKS.register("electric_lamp_purple", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_RED = BLOCKS.register("electric_lamp_red", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    /**
     * Field EL_LIGHT_GRAY registers under electric_lamp_silver; the string, not the field name, is
     * what onRegisterItems copies to the item.
     */
    public static final RegistryObject<Block> EL_LIGHT_GRAY = BLOCKS.register("electric_lamp_silver", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_WHITE = BLOCKS.register("electric_lamp_white", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));
    public static final RegistryObject<Block> EL_YELLOW = BLOCKS.register("electric_lamp_yellow", () -> new ElectricLampBlock(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_((state) -> {return state.m_61143_(ElectricLampBlock.ENABLED) ? 15 : 0;})));

    /**
     * Runs once for the item registry: it streams every BLOCKS entry, resolves it with get() and
     * registers one BlockItem per lamp, so the sixteen entries above yield sixteen lamp items.
     */
    @SubscribeEvent
    public static void onRegisterItems(final RegistryEvent.Register<Item> event) {
        final IForgeRegistry<Item> registry = event.getRegistry();

        BLOCKS.getEntries().stream().map(RegistryObject::get).forEach(block -> {
            // A new Properties per block, each placing its item in the shared
            // ELECTRICLIGHTING_TAB.
            final Item.Properties properties = new Item.Properties().m_41491_(ItemInit.ModCreativeTab.ELECTRICLIGHTING_TAB);
            final BlockItem blockItem = new BlockItem(block, properties);
            // The registry needs a name on each entry; copying the block's name gives the item the
            // block's id, e.g. electriclighting:electric_lamp_red for EL_RED.
            blockItem.setRegistryName(block.getRegistryName());
            registry.register(blockItem);
        });
    }

}
