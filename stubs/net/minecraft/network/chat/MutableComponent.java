// Stand-in for Minecraft 1.18.2: a translatable text; the stand-in loads no language, so its text is its key.
package net.minecraft.network.chat;

public class MutableComponent {

    private final String key;

    public MutableComponent(String key) {
        this.key = key;
    }

    public String getString() {
        return key;
    }
}
