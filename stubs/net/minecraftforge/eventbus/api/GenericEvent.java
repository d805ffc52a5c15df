// Stand-in for Forge's event bus (1.18.2): an event that reaches only handlers whose type argument matches its own.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {

    private final Type type;

    public GenericEvent(Type type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
