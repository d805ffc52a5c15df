// Stand-in for Minecraft 1.18.2 with Forge: a creative tab; the stand-in has no vanilla tabs.
package net.minecraft.world.item;

import java.util.Arrays;

public abstract class CreativeModeTab {

    private static CreativeModeTab[] TABS = new CreativeModeTab[0];

    public CreativeModeTab(int index, String label) {
        synchronized (CreativeModeTab.class) {
            if (index >= TABS.length) {
                TABS = Arrays.copyOf(TABS, index + 1);
            }
            TABS[index] = this;
        }
    }

    public static synchronized int getGroupCountSafe() {
        return TABS.length;
    }

    public abstract ItemStack m_6976_();
}
