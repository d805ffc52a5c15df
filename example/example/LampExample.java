// Example run in the stand-in host (stubs/): it plays the game's part; the world, the player and the cable are the stand-in's.
package example;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class LampExample {

    public static void main(String[] args) {
        // Loading the mods first fills the Forge registries that the counts and listings below
        // read.
        ModLoader.loadMods();
        System.out.println("Registered " + ForgeRegistries.BLOCKS.getValues().size() + " blocks, "
                + ForgeRegistries.ITEMS.getValues().size() + " items, "
                + ForgeRegistries.BLOCK_ENTITIES.getValues().size() + " block-entity type");
        ForgeRegistries.BLOCKS.getValues().forEach(block -> System.out.println("  block " + block.getRegistryName()));
        ForgeRegistries.ITEMS.getValues().forEach(item -> System.out.println("  item " + item.getRegistryName()));
        ForgeRegistries.BLOCK_ENTITIES.getValues().forEach(type -> System.out.println("  block entity " + type.getRegistryName()));

        Path world = Path.of("world");
        // The server runs on the world folder, and the printed path is where this mod's server
        // config file sits inside it.
        ServerLevel level = new MinecraftServer(world).overworld();
        System.out.println("Server started; config in " + world.resolve("serverconfig/electriclighting-server.toml").toAbsolutePath());

        BlockPos pos = new BlockPos(0, 64, 0);
        // The red lamp is found by registry id, which only resolves because loadMods has run, and
        // its default state is placed.
        level.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("electriclighting:electric_lamp_red")).m_49966_(), 3);
        BlockEntity lamp = level.m_7702_(pos);
        // The capability asked from below serves as the cable; energy it receives goes into the
        // lamp's own buffer, which report reads back through it.
        IEnergyStorage cable = lamp.getCapability(CapabilityEnergy.ENERGY, Direction.DOWN).orElse(null);
        System.out.println("Placed a red lamp; a cable sends it 100 FE a tick for 60 ticks; the lamp uses 80 FE a tick");
        for (int tick = 1; tick <= 100; tick++) {
            if (tick <= 60) {
                cable.receiveEnergy(100, false);
            }
            // From the default NONE mode the first right-click selects SLOW, as the tile tests
            // check, so the powered lamp toggles from then on.
            if (tick == 21) {
                System.out.println("Right-click: " + new Player().rightClick(level, pos, InteractionHand.MAIN_HAND) + ", now blinking slowly");
            }
            level.tick();
            // A report every fifth tick gives 20 lines over the 100 ticks, enough to see the
            // blinking and, after input stops at tick 60, the drain.
            if (tick % 5 == 0) {
                report(level, pos, cable, tick);
            }
        }
    }

    private static void report(ServerLevel level, BlockPos pos, IEnergyStorage energy, int tick) {
        // Any light level above 0 counts as on; a lit lamp gives 15 in the tile tests.
        boolean on = level.getLightEmission(pos) > 0;
        System.out.printf("tick %3d: energy %5d FE, %s, light %d%n", tick, energy.getEnergyStored(), on ? "on " : "off", level.getLightEmission(pos));
    }
}
