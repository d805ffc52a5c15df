// Stand-in for Minecraft 1.18.2: every state a block can be in, one for each mix of its properties' values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {

    private final O owner;
    private final List<S> states;

    private StateDefinition(O owner, List<S> states) {
        this.owner = owner;
        this.states = states;
    }

    public O m_61091_() {
        return owner;
    }

    public List<S> getPossibleStates() {
        return states;
    }

    public static class Builder<O, S> {

        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Duplicate or malformed names are accepted here; Minecraft throws
         * IllegalArgumentException for a name that is already taken or invalid.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> mixes = List.of(Map.of());
            // Properties are combined in the order they were added, whereas Minecraft orders them
            // by name, so the states can be listed in another order.
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> mix : mixes) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> longer = new HashMap<>(mix);
                        longer.put(property, value);
                        next.add(longer);
                    }
                }
                mixes = next;
            }
            return new StateDefinition<>(owner, mixes.stream().map(mix -> factory.apply(owner, mix)).toList());
        }
    }
}
