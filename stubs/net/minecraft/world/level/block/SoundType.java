// Stand-in for Minecraft 1.18.2: a block's sounds; the stand-in plays none and has the one that the lamps use.
package net.minecraft.world.level.block;

public class SoundType {

    public static final SoundType f_56744_ = new SoundType();
}
