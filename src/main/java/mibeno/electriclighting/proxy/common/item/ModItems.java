/*
 * Holds the light bulb item, injected by registry name, and on the client asks it to set up its
 * model.
 */
package mibeno.electriclighting.proxy.common.item;

import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModItems
{
    @GameRegistry.ObjectHolder("electriclighting:light_bulb")
    public static LightBulbItem lightBulbItem;

    @SideOnly(Side.CLIENT)
    public static void initModels()
    {
        lightBulbItem.initModel();
    }
}
