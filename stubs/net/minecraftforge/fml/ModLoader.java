// Stand-in for Forge 1.18.2's mod loader: loads the one mod whose META-INF/mods.toml is on the class path, as the game does.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModLoader {

    private static IEventBus modEventBus;

    private ModLoader() {
    }

    /**
     * Reads META-INF/mods.toml, constructs the @Mod class with its modId, subscribes the classes
     * marked @Mod.EventBusSubscriber of the same class folder to the bus they name, and posts the
     * registry events for blocks, items and block-entity types on the mod bus. Loads once a run.
     */
    public static synchronized void loadMods() {
        if (modEventBus != null) {
            return;
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            URL modsToml = loader.getResource("META-INF/mods.toml");
            if (modsToml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the class path");
            }
            Config modFile = new TomlParser().parse(modsToml);
            List<Config> mods = modFile.get("mods");
            String modId = mods.get(0).get("modId");
            List<Class<?>> classes = classes(Path.of(modsToml.toURI()).getParent().getParent(), loader);

            Class<?> modClass = classes.stream()
                    .filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            IEventBus bus = new EventBus();
            ModLoadingContext.get().activeModId = modId;
            ModLoadingContext.get().activeModEventBus = bus;
            modClass.getConstructor().newInstance();

            for (Class<?> type : classes) {
                // Every annotated class in the folder is subscribed, whereas Forge also filters by
                // the annotation's mod id and side, which this stub's annotation lacks.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Only these three registries get a Register event, whereas Forge posts one for each
            // of its registries.
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCK_ENTITIES));
            modEventBus = bus;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    /** Posts event on the loaded mod's bus. */
    public static void postModEvent(Event event) {
        modEventBus.post(event);
    }

    private static List<Class<?>> classes(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace(File.separatorChar, '.'))
                    .toList();
        }
        Class<?>[] classes = new Class<?>[names.size()];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = Class.forName(names.get(i), false, loader);
        }
        return List.of(classes);
    }
}
