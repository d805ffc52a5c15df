// Stand-in for Forge 1.18.2: a kind of service that a block entity may offer, such as energy.
package net.minecraftforge.common.capabilities;

public class Capability<T> {

    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
