// Stand-in for Forge 1.18.2: a registry of named entries of one type.
package net.minecraftforge.registries;

import java.lang.reflect.Type;
import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {

    /** Registers value under its registry name, which must be set and not taken. */
    void register(V value);

    V getValue(ResourceLocation name);

    Collection<V> getValues();

    Type getRegistrySuperType();
}
