/*
 * Block entity for an electric lamp that stores FE, drains it on a timer and switches the block's
 * ENABLED property. The static tick runs only when level.m_5776_() is false and counts down two
 * timers. blinkCounter flips ENABLED while a blink speed is set, and delayCounter drains energy
 * every TICK_RATE ticks and then calls computeBlockState. changeBlinkState picks the speed, and
 * m_183515_ saves it. It is read back by deserializeNBT or m_142466_, which apply the same checks.
 */
package mibeno.electriclighting.common.tile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import mibeno.electriclighting.Init.TileEntityInit;
import mibeno.electriclighting.common.block.ElectricLampBlock;
import mibeno.electriclighting.server.ELServerConfig;

public class ElectricLampTile extends BlockEntity implements IEnergyStorage, ICapabilityProvider {

    /**
     * Ticks between flips of ENABLED, so FAST at 5 gives a full on-off cycle every 10 ticks.
     * SLOW_BLINK is also the largest counter accepted on load.
     */
    private static final int FAST_BLINK = 5;
    private static final int MED_BLINK = 10;
    private static final int SLOW_BLINK = 20;
    private BlinkType blinkType = BlinkType.NONE;
    private int blinkCounter = -1; // It's counting ticks
    private int delayCounter = ELServerConfig.TICK_RATE.get(); // Counts ticks too

    private ELEnergyStorage energyStorage = createEnergy();
    /**
     * The capability hands out energyStorage itself, not this tile, so capability callers bypass
     * this class's receiveEnergy and extractEnergy.
     */
    private LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);


    public ElectricLampTile(BlockPos pos, BlockState state) {
        super(TileEntityInit.EL_TILE.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidates the optional handed out by getCapability, so its holders stop getting the
        // storage.
        energy.invalidate();
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if(!level.m_5776_() && blockEntity instanceof ElectricLampTile lamp) {
            lamp.delayCounter--;
            lamp.m_6596_(); // Set Changed
            // blinkCounter is pre-decremented only when a speed is set, because && short-circuits.
            // With no energy it keeps falling and stays at or below zero, so the lamp flips on the
            // first tick after energy arrives. The flip reads ENABLED from the live block state
            // but writes onto the state passed to tick.
            if (lamp.blinkType != BlinkType.NONE &&
                    --lamp.blinkCounter <= 0 &&
                    lamp.energyStorage.getEnergyStored() > 0) {

                // LampState will invert each round
                level.m_7731_(
                        pos,
                        state.m_61124_(ElectricLampBlock.ENABLED, !level.m_8055_(pos).m_61143_(ElectricLampBlock.ENABLED)),
                        3
                );

                // Reloads the countdown for the current speed; for example, MEDIUM sets 10, so the
                // next flip comes 10 ticks later.
                switch (lamp.blinkType) {
                    case SLOW -> lamp.blinkCounter = SLOW_BLINK;
                    case MEDIUM -> lamp.blinkCounter = MED_BLINK;
                    case FAST -> lamp.blinkCounter = FAST_BLINK;
                    default -> lamp.blinkCounter = -1;
                }
            }

            if(lamp.delayCounter <= 0) {
                // Drains a whole interval at once: 2 FE per tick with a TICK_RATE of 20 removes 40
                // FE every 20 ticks.
                lamp.energyStorage.consumeEnergy(
                        (ELServerConfig.FE_USAGE_PER_TICK.get() * ELServerConfig.TICK_RATE.get()));
                lamp.computeBlockState();
                lamp.delayCounter = ELServerConfig.TICK_RATE.get();
            }
        }

    }

    /**
     * Turns the lamp on only when it has energy, is off and is not blinking. It turns the lamp off
     * only when energy is at or below zero and the lamp is on. While blinking with energy, neither
     * branch runs, so the flips in tick own ENABLED.
     */
    public void computeBlockState() {
        if (
                energyStorage.getEnergyStored() > 0 && // Have energy?
                !m_58904_().m_8055_(m_58899_()).m_61143_(ElectricLampBlock.ENABLED) && // Check already enabled
                blinkType == BlinkType.NONE // Check to make sure theres no blink
        ) {
            m_58904_().m_7731_(
                    m_58899_(),
                    m_58900_().m_61124_(ElectricLampBlock.ENABLED, true),
                    3
            );
        } else if(
                energyStorage.getEnergyStored() <= 0 && // No Energy?
                m_58904_().m_8055_(m_58899_()).m_61143_(ElectricLampBlock.ENABLED) // Check not already disabled
        ) {
            m_58904_().m_7731_(
                    m_58899_(),
                    m_58900_().m_61124_(ElectricLampBlock.ENABLED, false),
                    3
            );
        }
    }

    /**
     * Cycles NONE, SLOW, MEDIUM, FAST, then back to NONE. For example, from NONE with slow
     * disallowed and medium allowed, the result is MEDIUM; with all three disallowed it is NONE.
     * blinkCounter is left unchanged.
     */
    public void changeBlinkState() {
        // A disallowed blink speed falls through to the next one
        switch (blinkType) {
            case NONE:
                if(ELServerConfig.ALLOW_SLOW_BLINKS.get()) { blinkType = BlinkType.SLOW; break; }
            case SLOW:
                if(ELServerConfig.ALLOW_MED_BLINKS.get()) { blinkType = BlinkType.MEDIUM; break; }
            case MEDIUM:
                if(ELServerConfig.ALLOW_FAST_BLINKS.get()) { blinkType = BlinkType.FAST; break; }
            default:
                blinkType = BlinkType.NONE;
                break;
        }
        m_6596_();
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int energyReceived = 0;
        if(canReceive()) {
            // Both branches accept the smaller of free space and maxReceive: with capacity 1000,
            // 900 stored and 500 offered, 100 is accepted. A simulated call reports this amount
            // without storing it.
            if(maxReceive >= energyStorage.getMaxEnergyStored()) {
                energyReceived = (energyStorage.getMaxEnergyStored() - energyStorage.getEnergyStored());
            } else {
                energyReceived = Math.min(energyStorage.getMaxEnergyStored() - energyStorage.getEnergyStored(), maxReceive);
            }
            if(!simulate) { energyStorage.addEnergy(energyReceived); m_6596_(); }
        }
        return energyReceived;
    }

    // Cant draw from consumer blocks!
    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return 0;
    }

    @Override
    public int getEnergyStored() {
        return energyStorage.getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored() {
        return energyStorage.getMaxEnergyStored();
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if(cap == CapabilityEnergy.ENERGY) {
            return energy.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        super.deserializeNBT(nbt);
        // A name that is not a BlinkType constant throws IllegalArgumentException and becomes
        // NONE. A saved speed that the config now disallows also becomes NONE.
        energyStorage.deserializeNBT(nbt.m_128469_("energy"));
        try {
            blinkType = BlinkType.valueOf(nbt.m_128461_("blinkType"));
            switch (blinkType) {
                case SLOW -> { if(!ELServerConfig.ALLOW_SLOW_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                case MEDIUM -> { if(!ELServerConfig.ALLOW_MED_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                case FAST -> { if(!ELServerConfig.ALLOW_FAST_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                default -> {}
            }
        } catch (IllegalArgumentException ex) {
            blinkType = BlinkType.NONE;
        }

        // A blinking lamp keeps a saved counter within 0 to SLOW_BLINK; anything else becomes 0,
        // so it flips on the next tick. Under NONE, the counter keeps its current value.
        int counter = nbt.m_128451_("blinkCounter");
        if (blinkType != BlinkType.NONE) {
            if (counter >= 0 && counter <= SLOW_BLINK) {
                blinkCounter = counter;
            } else {
                blinkCounter = 0;
            }
        }
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        // These keys must match the two readers. blinkType is stored by constant name, so
        // renaming a constant loads old lamps as NONE.
        nbt.m_128365_("energy", energyStorage.serializeNBT());
        nbt.m_128359_("blinkType", blinkType.toString());
        nbt.m_128405_("blinkCounter", blinkCounter);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Repeats deserializeNBT step for step, so a change to one reader must be made in the
        // other.
        energyStorage.deserializeNBT(nbt.m_128469_("energy"));

        try {
            blinkType = BlinkType.valueOf(nbt.m_128461_("blinkType"));
            switch (blinkType) {
                case SLOW -> { if(!ELServerConfig.ALLOW_SLOW_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                case MEDIUM -> { if(!ELServerConfig.ALLOW_MED_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                case FAST -> { if(!ELServerConfig.ALLOW_FAST_BLINKS.get()) { blinkType = BlinkType.NONE; }}
                default -> {}
            }
        } catch (IllegalArgumentException ex) {
            blinkType = BlinkType.NONE;
        }

        int counter = nbt.m_128451_("blinkCounter");
        if (blinkType != BlinkType.NONE) {
            if (counter >= 0 && counter <= SLOW_BLINK) {
                blinkCounter = counter;
            } else {
                blinkCounter = 0;
            }
        }
    }

    private ELEnergyStorage createEnergy() {
        // Capacity and transfer rate are read from config once per tile. Each energy change
        // requests a model data update for this tile.
        return new ELEnergyStorage(ELServerConfig.MAX_FE_STORAGE.get(), ELServerConfig.MAX_FE_TRANSFER_RATE.get()) {
            @Override
            protected void onEnergyChanged() {
                ElectricLampTile.this.requestModelDataUpdate();
            }
        };
    }
}
