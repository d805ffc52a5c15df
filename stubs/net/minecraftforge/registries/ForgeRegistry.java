// Stand-in for Forge 1.18.2: a registry, in registration order.
package net.minecraftforge.registries;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {

    private final Class<?> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(Class<?> superType) {
        this.superType = superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (name == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        if (entries.putIfAbsent(name, value) != null) {
            throw new IllegalArgumentException("The name " + name + " has been registered twice");
        }
    }

    @Override
    public V getValue(ResourceLocation name) {
        // Unknown names give null here, whereas Forge's block and item registries give their
        // default entry, air.
        return entries.get(name);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Type getRegistrySuperType() {
        return superType;
    }
}
