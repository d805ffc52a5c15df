// Stand-in for Forge's event bus (1.18.2): an event.
package net.minecraftforge.eventbus.api;

public class Event {
}
