// Stand-in for Minecraft 1.18.2: one state of a block; each block holds one instance of each of its states.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() {
        return owner;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        if (wanted.put(property, value) == null || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        return owner.m_49965_().getPossibleStates().stream().filter(state -> state.values.equals(wanted)).findFirst().orElseThrow();
    }

    /**
     * Host: the light this state gives, from the function its block was built with.
     */
    public int getLightEmission() {
        return owner.properties.lightEmission.applyAsInt(this);
    }

    @Override
    public String toString() {
        // This prints the id followed by the value map; Minecraft prints Block{id} followed by
        // name=value pairs in square brackets.
        return owner.getRegistryName() + "" + values;
    }
}
