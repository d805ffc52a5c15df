// Stand-in for Minecraft 1.18.2: what a block did with a right-click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
