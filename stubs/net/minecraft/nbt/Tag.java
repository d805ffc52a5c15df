// Stand-in for Minecraft 1.18.2: an NBT tag.
package net.minecraft.nbt;

public interface Tag {
}
