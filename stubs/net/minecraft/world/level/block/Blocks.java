// Stand-in for Minecraft 1.18.2: the vanilla block that the mod's recipes name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {

    public static final Block f_50058_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76312_)).setRegistryName(new ResourceLocation("minecraft", "glass"));
}
