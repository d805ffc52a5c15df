package mibeno.electriclighting.Init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import mibeno.electriclighting.common.tile.ElectricLampTile;

public class TileEntityInit {

    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "electriclighting");

    /**
     * This call must list every lamp in BlockInit. A lamp added there but not here is left out of
     * this type's block set. The get() calls run inside the supplier, after blocks are registered.
     */
    public static final RegistryObject<BlockEntityType<ElectricLampTile>> EL_TILE = TILE_ENTITY_TYPES.register("electric_lamp_tile", () -> BlockEntityType.Builder.m_155273_(ElectricLampTile::new, BlockInit.EL_BLACK.get(), BlockInit.EL_BLUE.get(), BlockInit.EL_BROWN.get(), BlockInit.EL_CYAN.get(), BlockInit.EL_GRAY.get(), BlockInit.EL_GREEN.get(), BlockInit.EL_LIGHT_BLUE.get(), BlockInit.EL_LIME.get(), BlockInit.EL_MAGENTA.get(), BlockInit.EL_ORANGE.get(), BlockInit.EL_PINK.get(), BlockInit.EL_PURPLE.get(), BlockInit.EL_RED.get(), BlockInit.EL_LIGHT_GRAY.get(), BlockInit.EL_WHITE.get(), BlockInit.EL_YELLOW.get()).m_58966_(null));

}
