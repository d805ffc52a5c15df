// Stand-in for Minecraft 1.18.2 with Forge: the data run, which loads the mods and generates their data.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

public class Main {

    /** Usage: Main OUTPUT_FOLDER */
    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            throw new IllegalArgumentException("Usage: Main OUTPUT_FOLDER");
        }
        ModLoader.loadMods();
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        ModLoader.postModEvent(new GatherDataEvent(generator));
        generator.run();
        System.out.println("Data written to " + generator.getOutputFolder().toAbsolutePath());
    }
}
