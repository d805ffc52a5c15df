/*
 * Tests the red lamp's block entity through a server started on a temporary world folder, with a
 * server config file written first when one is given. The tests cover energy intake and drain with
 * light, capability invalidation on removal, the right-click blink cycle and its timing, a
 * disallowed blink, save and reload, bad NBT, and config values with defaults written back.
 * loadMods runs once for the class, and each test starts a server before placing a lamp.
 */
package mibeno.electriclighting.common.tile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;

import mibeno.electriclighting.Init.BlockInit;

class ElectricLampTileTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * TOML that turns off the MEDIUM blink, so the cycle skips it and a saved MEDIUM loads as
     * NONE.
     */
    private static final String NO_MEDIUM = "[\"General Configuration\"]\n\"Allow Medium Blinks\" = false\n";

    @TempDir
    Path world;
    private final Player player = new Player();

    @BeforeAll
    static void loadMod() {
        ModLoader.loadMods();
    }

    /** Starts a server on a world whose server config file holds toml, or has none when null. */
    private ServerLevel start(String toml) throws IOException {
        // The file has to exist before the server is made, since that is when the config is read.
        if (toml != null) {
            Files.createDirectories(config().getParent());
            Files.writeString(config(), toml);
        }
        return new MinecraftServer(world).overworld();
    }

    private Path config() {
        return world.resolve("serverconfig/electriclighting-server.toml");
    }

    private static ElectricLampTile place(Level level) {
        level.m_7731_(POS, BlockInit.EL_RED.get().m_49966_(), 3);
        return (ElectricLampTile) level.m_7702_(POS);
    }

    private static IEnergyStorage cable(ElectricLampTile lamp) {
        // Casts the LazyOptional to IEnergyStorage and gives null when the lamp offers no energy
        // capability.
        return lamp.getCapability(CapabilityEnergy.ENERGY, Direction.UP).<IEnergyStorage>cast().orElse(null);
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private static String blinkType(ElectricLampTile lamp) {
        return lamp.saveWithoutMetadata().m_128461_("blinkType");
    }

    private List<String> clickThrough(ServerLevel level, ElectricLampTile lamp) {
        List<String> seen = new ArrayList<>();
        // Each of four main-hand clicks must succeed; starting from NONE that makes one whole
        // cycle when every mode is allowed.
        for (int i = 0; i < 4; i++) {
            assertEquals(InteractionResult.SUCCESS, player.rightClick(level, POS, InteractionHand.MAIN_HAND));
            seen.add(blinkType(lamp));
        }
        return seen;
    }

    @Test
    void powerLightsAndDrains() throws IOException {
        ServerLevel level = start(null);
        ElectricLampTile lamp = place(level);
        IEnergyStorage cable = cable(lamp);
        // The 5000 FE offer is cut to the 2048 per-call limit, and extracting yields 0 because the
        // buffer gives nothing out.
        assertEquals(2048, cable.receiveEnergy(5000, false));
        assertEquals(0, cable.extractEnergy(100, false));
        assertEquals(0, level.getLightEmission(POS));

        // Drain comes in steps every 10 ticks: no drain and no light for 9 ticks, then 800 FE (80
        // a tick times 10) and light 15 at tick 10.
        tick(level, 9);
        assertEquals(0, level.getLightEmission(POS));
        tick(level, 1);
        assertEquals(2048 - 800, cable.getEnergyStored());
        assertEquals(15, level.getLightEmission(POS));
        tick(level, 10);
        assertEquals(2048 - 1600, lamp.getEnergyStored());
        assertEquals(15, level.getLightEmission(POS));
        // The 448 FE left is under one 800 FE step, so at tick 30 the buffer reaches 0 and the
        // light goes out.
        tick(level, 10);
        assertEquals(0, lamp.getEnergyStored());
        assertEquals(0, level.getLightEmission(POS));

        // Receives on the tile itself are bounded by the 25000 capacity, not the cable's 2048; the
        // simulated one stores nothing, so the cable still reads 0.
        assertEquals(25000, lamp.receiveEnergy(Integer.MAX_VALUE, true));
        assertEquals(0, cable.getEnergyStored());
        assertEquals(25000, lamp.receiveEnergy(30000, false));
        assertEquals(0, lamp.receiveEnergy(1, false));
    }

    @Test
    void removedLampWithdrawsItsEnergy() throws IOException {
        ServerLevel level = start(null);
        LazyOptional<IEnergyStorage> energy = place(level).getCapability(CapabilityEnergy.ENERGY, null);
        assertTrue(energy.isPresent());
        // Replacing the lamp with another block must invalidate the LazyOptional handed out
        // before.
        level.m_7731_(POS, Blocks.f_50058_.m_49966_(), 3);
        assertFalse(energy.isPresent());
    }

    @Test
    void rightClickCyclesBlinkAndSlowLampTogglesEveryTwentyTicks() throws IOException {
        ServerLevel level = start(null);
        ElectricLampTile lamp = place(level);
        assertEquals(List.of("SLOW", "MEDIUM", "FAST", "NONE"), clickThrough(level, lamp));
        // An off-hand click passes and leaves the mode as it was.
        assertEquals(InteractionResult.PASS, player.rightClick(level, POS, InteractionHand.OFF_HAND));
        assertEquals("NONE", blinkType(lamp));

        // On a client level the click still reports SUCCESS, but the mode stays NONE.
        Level client = new Level(true) {};
        ElectricLampTile clientLamp = place(client);
        assertEquals(InteractionResult.SUCCESS, player.rightClick(client, POS, InteractionHand.MAIN_HAND));
        assertEquals("NONE", blinkType(clientLamp));

        // 25000 FE covers 70 ticks at 800 per 10 ticks; after one click sets SLOW, the light
        // changes at ticks 1, 21, 41 and 61.
        lamp.receiveEnergy(25000, false);
        player.rightClick(level, POS, InteractionHand.MAIN_HAND);
        List<Integer> toggles = new ArrayList<>();
        int light = level.getLightEmission(POS);
        for (int tick = 1; tick <= 70; tick++) {
            level.tick();
            if (level.getLightEmission(POS) != light) {
                light = level.getLightEmission(POS);
                toggles.add(tick);
            }
        }
        assertEquals(List.of(1, 21, 41, 61), toggles);
    }

    @Test
    void disallowedBlinkIsSkipped() throws IOException {
        ServerLevel level = start(NO_MEDIUM);
        // With MEDIUM off the order is NONE, SLOW, FAST, NONE, so the fourth click gives SLOW
        // again.
        assertEquals(List.of("SLOW", "FAST", "NONE", "SLOW"), clickThrough(level, place(level)));
    }

    @Test
    void energyAndBlinkSurviveSaveAndLoad() throws IOException {
        ServerLevel level = start(null);
        ElectricLampTile lamp = place(level);
        // 5000 FE goes in whole because it is received on the tile rather than through the capped
        // cable; two clicks leave the mode at MEDIUM.
        lamp.receiveEnergy(5000, false);
        player.rightClick(level, POS, InteractionHand.MAIN_HAND);
        player.rightClick(level, POS, InteractionHand.MAIN_HAND);

        level.saveAndReload();
        ElectricLampTile loaded = (ElectricLampTile) level.m_7702_(POS);
        assertNotSame(lamp, loaded);
        assertEquals(5000, cable(loaded).getEnergyStored());
        assertEquals("MEDIUM", blinkType(loaded));

        // A new server started on the same folder with MEDIUM disallowed makes the saved MEDIUM
        // reload as NONE.
        start(NO_MEDIUM);
        level.saveAndReload();
        assertEquals("NONE", blinkType((ElectricLampTile) level.m_7702_(POS)));
    }

    @Test
    void bothLoadersRejectUnknownBlinkAndStrayCounter() throws IOException {
        ServerLevel level = start(null);
        // Each loader is fed NBT taken from a placed lamp and applied to a fresh lamp on a
        // non-client level.
        List<BiConsumer<ElectricLampTile, CompoundTag>> loaders = List.of(ElectricLampTile::m_142466_, ElectricLampTile::deserializeNBT);
        for (BiConsumer<ElectricLampTile, CompoundTag> loader : loaders) {
            CompoundTag nbt = place(level).saveWithoutMetadata();
            // An unknown blink name loads as NONE.
            nbt.m_128359_("blinkType", "STROBE");
            ElectricLampTile lamp = place(new Level(false) {});
            loader.accept(lamp, nbt);
            assertEquals("NONE", blinkType(lamp));

            nbt.m_128359_("blinkType", "FAST");
            // With FAST, a saved blinkCounter of 21 loads as 0, while 20 is kept.
            nbt.m_128405_("blinkCounter", 21);
            loader.accept(lamp, nbt);
            assertEquals(0, lamp.saveWithoutMetadata().m_128451_("blinkCounter"));
            nbt.m_128405_("blinkCounter", 20);
            loader.accept(lamp, nbt);
            assertEquals(20, lamp.saveWithoutMetadata().m_128451_("blinkCounter"));
        }
    }

    @Test
    void serverConfigDrivesTheLamp() throws IOException {
        // Tick Rate 5 and usage 10 give a 50 FE step every 5 ticks. The rewritten file shows 2048
        // in place of the transfer rate 0, and missing keys and the header are written with their
        // defaults.
        ServerLevel level = start("[\"Power Configuration\"]\n\"Tick Rate\" = 5\n\"FE Energy Usage per Tick\" = 10\n\"Max FE Transfer Rate\" = 0\n");
        String written = Files.readString(config());
        assertTrue(written.contains("\"Max FE Transfer Rate\" = 2048"), written);
        assertTrue(written.contains("\"Allow Slow Blinks\" = true"), written);
        assertTrue(written.contains("#Electric Lighting Configuration File"), written);

        ElectricLampTile lamp = place(level);
        assertEquals(2048, cable(lamp).receiveEnergy(5000, false));
        tick(level, 5);
        assertEquals(2048 - 50, lamp.getEnergyStored());
        assertEquals(15, level.getLightEmission(POS));
    }
}
