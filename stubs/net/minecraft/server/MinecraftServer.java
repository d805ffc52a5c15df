// Stand-in for Minecraft 1.18.2 with Forge: a server with one world, which loads the mods' server configs as it starts.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer {

    private final ServerLevel overworld = new ServerLevel();

    /**
     * Starts the server on the world folder worldDir; each SERVER config is read from, and
     * completed into, worldDir/serverconfig/MODID-server.toml.
     */
    public MinecraftServer(Path worldDir) {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.type() == ModConfig.Type.SERVER) {
                config.spec().load(worldDir.resolve("serverconfig").resolve(config.fileName()));
            }
        }
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
