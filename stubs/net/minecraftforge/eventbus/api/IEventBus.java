// Stand-in for Forge's event bus (1.18.2): registers handlers and posts events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

    /**
     * A Class registers its static @SubscribeEvent methods; any other object its instance ones.
     */
    void register(Object target);

    void post(Event event);
}
