// Stand-in for Minecraft 1.18.2: a block material; the stand-in has the one that the lamps use.
package net.minecraft.world.level.material;

public class Material {

    public static final Material f_76312_ = new Material();
}
