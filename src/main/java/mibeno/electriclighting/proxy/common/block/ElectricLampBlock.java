/*
 * Defines one lamp block per dye colour, each with an enabled flag that is stored in metadata and
 * sets the emitted light to 15 or 0. A click on the block calls changeBlinkState on the tile
 * entity at that position, and this block creates one such tile entity for every placement. Three
 * overrides that return an item or a stack switch on the colour to pick the matching ModBlocks
 * field, so a lamp always yields its own colour. On the client, initModel binds the item form to
 * its inventory model.
 */
package mibeno.electriclighting.proxy.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import mibeno.electriclighting.proxy.common.tileentity.ElectricLampTileEntity;

public class ElectricLampBlock extends Block implements ITileEntityProvider
{
    public static final String REGISTRY_NAME = "electric_lamp";

    /**
     * Chooses which ModBlocks field the item and stack methods return.
     */
    public final EnumDyeColor COLOR;
     
    /**
     * For example white gives electric_lamp_white, which must equal the name in the matching
     * ModBlocks holder.
     */
    private final String registry_name_color;

    /**
     * Lit flag and the only state property; both states fit in one metadata bit.
     */
    public static final PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");
    
    public ElectricLampBlock(EnumDyeColor color)
    {
        super(Material.field_151591_t);
        // Translation key, e.g. electriclighting.electric_lamp_white.
        func_149663_c("electriclighting." + REGISTRY_NAME + "_" + color);
        func_149647_a(ModBlocks.TAB_ELECTRICLIGHTING);
        func_149672_a(SoundType.field_185853_f);

        this.COLOR = color;
        this.registry_name_color = REGISTRY_NAME + "_" + color;
        setRegistryName(registry_name_color);
        // A newly placed lamp starts unlit, so it gives light 0 until the flag is set.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(ENABLED, Boolean.valueOf(false)));
    }
    
    /**
     * Hands every click to the tile entity at pos, which must exist there; returning true marks
     * the click as handled.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        getTE(world, pos).changeBlinkState();
        return true;
    }

    /**
     * True for any state of this block; for a state of another block the answer comes from that
     * block.
     */
    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        if(Block.func_149680_a(this, state.func_177230_c()))
        {
            return true;
        }
        return state.func_177230_c().hasTileEntity(state);
    }

    /**
     * Ignores meta; every placement gets a new tile entity.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new ElectricLampTileEntity();
    }
    
    /**
     * Casting null gives null when no tile entity is at pos, and a different tile entity type
     * there throws ClassCastException.
     */
    public ElectricLampTileEntity getTE(IBlockAccess world, BlockPos pos)
	{
    	return (ElectricLampTileEntity) world.func_175625_s(pos);
	}
    
    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        // If the block now at pos is not this lamp, its own light value is returned with the given
        // state.
        if (world.func_180495_p(pos).func_177230_c() != this)
        {
            return world.func_180495_p(pos).func_177230_c().getLightValue(state, world, pos);
        }
        else
        {
            // Enabled gives 15, disabled gives 0.
            return state.func_177229_b(ENABLED).booleanValue() ? 15 : 0;
        }
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Any meta above 0 means enabled, so 1 maps to lit and 0 to unlit.
        return func_176223_P().func_177226_a(ENABLED, Boolean.valueOf(meta > 0));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Inverse of the meta mapping: lit gives 1, unlit gives 0, so both values round-trip.
        return state.func_177229_b(ENABLED).booleanValue() ? 1 : 0;
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        // Declaring only ENABLED limits the block to exactly two states.
        return new BlockStateContainer(this, new IProperty[] { ENABLED });
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // The item depends only on the colour; state, rand and fortune play no part.
        switch(COLOR)
        {
            case WHITE:
                return Item.func_150898_a(ModBlocks.whiteElectricLampBlock);
            case ORANGE:
                return Item.func_150898_a(ModBlocks.orangeElectricLampBlock);
            case MAGENTA:
                return Item.func_150898_a(ModBlocks.magentaElectricLampBlock);
            case LIGHT_BLUE:
                return Item.func_150898_a(ModBlocks.lightBlueElectricLampBlock);
            case YELLOW:
                return Item.func_150898_a(ModBlocks.yellowElectricLampBlock);
            case LIME:
                return Item.func_150898_a(ModBlocks.limeElectricLampBlock);
            case PINK:
                return Item.func_150898_a(ModBlocks.pinkElectricLampBlock);
            case GRAY:
                return Item.func_150898_a(ModBlocks.grayElectricLampBlock);
            case SILVER:
                return Item.func_150898_a(ModBlocks.silverElectricLampBlock);
            case CYAN:
                return Item.func_150898_a(ModBlocks.cyanElectricLampBlock);
            case PURPLE:
                return Item.func_150898_a(ModBlocks.purpleElectricLampBlock);
            case BLUE:
                return Item.func_150898_a(ModBlocks.blueElectricLampBlock);
            case BROWN:
                return Item.func_150898_a(ModBlocks.brownElectricLampBlock);
            case GREEN:
                return Item.func_150898_a(ModBlocks.greenElectricLampBlock);
            case RED:
                return Item.func_150898_a(ModBlocks.redElectricLampBlock);
            case BLACK:
                return Item.func_150898_a(ModBlocks.blackElectricLampBlock);
            // Reached only by a colour not listed above, which then gives a white lamp.
            default:
                // default to white stack
                return Item.func_150898_a(ModBlocks.whiteElectricLampBlock);
        }
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        // Same colour mapping as above, returned as a stack; world, pos and state are not read.
        switch(COLOR)
        {
            case WHITE:
                return new ItemStack(ModBlocks.whiteElectricLampBlock);
            case ORANGE:
                return new ItemStack(ModBlocks.orangeElectricLampBlock);
            case MAGENTA:
                return new ItemStack(ModBlocks.magentaElectricLampBlock);
            case LIGHT_BLUE:
                return new ItemStack(ModBlocks.lightBlueElectricLampBlock);
            case YELLOW:
                return new ItemStack(ModBlocks.yellowElectricLampBlock);
            case LIME:
                return new ItemStack(ModBlocks.limeElectricLampBlock);
            case PINK:
                return new ItemStack(ModBlocks.pinkElectricLampBlock);
            case GRAY:
                return new ItemStack(ModBlocks.grayElectricLampBlock);
            case SILVER:
                return new ItemStack(ModBlocks.silverElectricLampBlock);
            case CYAN:
                return new ItemStack(ModBlocks.cyanElectricLampBlock);
            case PURPLE:
                return new ItemStack(ModBlocks.purpleElectricLampBlock);
            case BLUE:
                return new ItemStack(ModBlocks.blueElectricLampBlock);
            case BROWN:
                return new ItemStack(ModBlocks.brownElectricLampBlock);
            case GREEN:
                return new ItemStack(ModBlocks.greenElectricLampBlock);
            case RED:
                return new ItemStack(ModBlocks.redElectricLampBlock);
            case BLACK:
                return new ItemStack(ModBlocks.blackElectricLampBlock);
            default:
                // default to white stack
                return new ItemStack(ModBlocks.whiteElectricLampBlock);
        }
    }

    @Override
    protected ItemStack func_180643_i(IBlockState state)
    {
        // A third copy of the colour mapping; the state argument is ignored.
        switch(COLOR)
        {
            case WHITE:
                return new ItemStack(ModBlocks.whiteElectricLampBlock);
            case ORANGE:
                return new ItemStack(ModBlocks.orangeElectricLampBlock);
            case MAGENTA:
                return new ItemStack(ModBlocks.magentaElectricLampBlock);
            case LIGHT_BLUE:
                return new ItemStack(ModBlocks.lightBlueElectricLampBlock);
            case YELLOW:
                return new ItemStack(ModBlocks.yellowElectricLampBlock);
            case LIME:
                return new ItemStack(ModBlocks.limeElectricLampBlock);
            case PINK:
                return new ItemStack(ModBlocks.pinkElectricLampBlock);
            case GRAY:
                return new ItemStack(ModBlocks.grayElectricLampBlock);
            case SILVER:
                return new ItemStack(ModBlocks.silverElectricLampBlock);
            case CYAN:
                return new ItemStack(ModBlocks.cyanElectricLampBlock);
            case PURPLE:
                return new ItemStack(ModBlocks.purpleElectricLampBlock);
            case BLUE:
                return new ItemStack(ModBlocks.blueElectricLampBlock);
            case BROWN:
                return new ItemStack(ModBlocks.brownElectricLampBlock);
            case GREEN:
                return new ItemStack(ModBlocks.greenElectricLampBlock);
            case RED:
                return new ItemStack(ModBlocks.redElectricLampBlock);
            case BLACK:
                return new ItemStack(ModBlocks.blackElectricLampBlock);
            default:
                // default to white stack
                return new ItemStack(ModBlocks.whiteElectricLampBlock);
        }
    }

    /**
     * Client only; needs the lamp's ItemBlock to be registered already so the item lookup finds
     * it, and binds metadata 0 to the inventory variant of the block's registry name.
     */
    @SideOnly(Side.CLIENT)
    public void initModel()
    {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
