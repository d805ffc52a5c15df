/*
 * Tile entity for an electric lamp that buffers Forge Energy and drives the block's ENABLED
 * property from that buffer. Neighbours fill it through receiveEnergy, which is exposed as the
 * energy capability on every side, and nothing can be extracted. Every TICK_RATE calls, the
 * periodic method drains FE_USAGE_PER_TICK × TICK_RATE and then brings ENABLED in line with the
 * buffer. A separate countdown flips ENABLED at an interval chosen by blinkType. Energy and blink
 * type are saved under "energy" and "blink", and the same data fills the update tag and update
 * packet.
 */
package mibeno.electriclighting.proxy.common.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import mibeno.electriclighting.config.Config;
import mibeno.electriclighting.proxy.common.block.ElectricLampBlock;

public class ElectricLampTileEntity extends TileEntity implements ITickable, IEnergyStorage, ICapabilityProvider
{

    /**
     * Intervals between ENABLED flips, counted in calls: FAST_BLINK 5 gives a full on/off cycle
     * every 10 calls.
     */
    private final int FAST_BLINK = 5;
    private final int MED_BLINK = 10;
    private final int SLOW_BLINK = 20;

    /**
     * 0 means no blinking, 1 slow, 2 medium and 3 fast; after the initializer it is only assigned
     * inside setBlinkType, which skips disabled modes.
     */
    private int blinkType = 0;
    /**
     * Calls left until the next ENABLED flip; a negative value means no flip is pending, and
     * computeBlockState only switches the lamp on while it is negative.
     */
    private int blinkCounter = -1;
    /**
     * Counts down to the next energy drain and state check, and is reloaded to TICK_RATE each time
     * it runs out.
     */
    private int delayCounter = Config.TICK_RATE;

    private int bufferedEnergy = 0;

    /**
     * Periodic update that does nothing while field_72995_K of field_145850_b is set, so counters
     * and energy only change where that flag is false.
     */
    public void func_73660_a()
    {
        if(!field_145850_b.field_72995_K)
        {
            --delayCounter;
            // At zero with energy left, ENABLED is inverted and the counter is reloaded for the
            // current blinkType. With an empty buffer it is not reloaded, drops to -1 on the next
            // call, and blinking stays stopped until setBlinkType runs again.
            if(blinkCounter >= 0)
            {
                --blinkCounter;
                if(blinkCounter == 0)
                {
                    if(bufferedEnergy > 0)
                    {
                        func_145831_w().func_180501_a(func_174877_v(), func_145838_q().func_176223_P().func_177226_a(ElectricLampBlock.ENABLED, !(boolean) field_145850_b.func_180495_p(func_174877_v()).func_177229_b(ElectricLampBlock.ENABLED)), 3);
                        switch(blinkType)
                        {
                            case 1:
                                blinkCounter = SLOW_BLINK;
                                break;
                            case 2:
                                blinkCounter = MED_BLINK;
                                break;
                            case 3:
                                blinkCounter = FAST_BLINK;
                                break;
                            default:
                                // Type 0 ends blinking and leaves ENABLED as last flipped, until
                                // computeBlockState corrects it.
                                blinkCounter = -1;
                        }
                    }
                }
            }
            if(this.delayCounter <= 0)
            {
                // Drains a whole interval's usage at once, e.g. FE_USAGE_PER_TICK 2 and TICK_RATE
                // 20 remove 40, and addToBufferedEnergy clamps the result at 0.
                addToBufferedEnergy(-(Config.FE_USAGE_PER_TICK * Config.TICK_RATE));

                computeBlockState();

                delayCounter = Config.TICK_RATE;
            }
        }

    }

    /**
     * Switches the lamp on when it has energy, is off and no flip is pending, and off whenever the
     * buffer is empty; a powered lamp mid-blink is left to the countdown.
     */
    private void computeBlockState()
    {
        if(bufferedEnergy > 0 && !func_145831_w().func_180495_p(func_174877_v()).func_177229_b(ElectricLampBlock.ENABLED) && blinkCounter < 0)
        {
            func_145831_w().func_180501_a(func_174877_v(), func_145838_q().func_176223_P().func_177226_a(ElectricLampBlock.ENABLED, true), 3);
        }else if(bufferedEnergy <= 0 && func_145831_w().func_180495_p(func_174877_v()).func_177229_b(ElectricLampBlock.ENABLED))
        {
            func_145831_w().func_180501_a(func_174877_v(), func_145838_q().func_176223_P().func_177226_a(ElectricLampBlock.ENABLED, false), 3);
        }
    }

    /**
     * Steps to the next mode; setBlinkType turns 4 into 0 and skips disabled modes, so with only
     * medium allowed, 0 goes to 2 and 2 goes back to 0.
     */
    public void changeBlinkState()
    {
        setBlinkType(blinkType + 1);
    }


    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
    {
        // Returning false while the block stays the same keeps this instance across ENABLED
        // changes, which would otherwise discard the buffered energy and blink mode.
        if(Block.func_149680_a(newState.func_177230_c(), func_145838_q()))
            return false;

        return true;
    }

    @Override
    public NBTTagCompound func_189517_E_()
    {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag)
    {
        func_145839_a(tag);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_()
    {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_189515_b(nbtTag);
        return new SPacketUpdateTileEntity(func_174877_v(), 1, nbtTag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // A missing key leaves the current value. The blink value passes through setBlinkType, so
        // a saved mode that config now disables falls through to the next allowed one, and its
        // countdown restarts.
        if(compound.func_74764_b("energy"))
            bufferedEnergy = compound.func_74762_e("energy");
        if(compound.func_74764_b("blink"))
            setBlinkType(compound.func_74762_e("blink"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74782_a("energy", new NBTTagInt(getBufferedEnergy()));
        compound.func_74782_a("blink", new NBTTagInt(getBlinkType()));
        return compound;
    }

    public int getBlinkType()
    {
        return blinkType;
    }

    /**
     * Accepts any int, and values outside 1–3 become 0. The no-blink case sets blinkCounter to 0
     * rather than -1, so the next call moves it to -1 without a flip.
     */
    public void setBlinkType(int blinkType)
    {
        // A disabled blink mode falls through to the next one, ending at "no blinking"
        switch (blinkType)
        {
            case 1:
                if (Config.ALLOW_SLOW_BLINK)
                {
                    this.blinkType = 1;
                    this.blinkCounter = SLOW_BLINK;
                    break;
                }
            case 2:
                if (Config.ALLOW_MED_BLINK)
                {
                    this.blinkType = 2;
                    this.blinkCounter = MED_BLINK;
                    break;
                }
            case 3:
                if (Config.ALLOW_FAST_BLINK)
                {
                    this.blinkType = 3;
                    this.blinkCounter = FAST_BLINK;
                    break;
                }
            default:
                this.blinkType = 0;
                this.blinkCounter = 0;
        }
    }

    public int getBufferedEnergy()
    {
        return this.bufferedEnergy;
    }

    /**
     * Applies a change only if the total stays within MAX_FE_STORAGE: with a cap of 100 and 90
     * stored, +20 is refused outright and returns -1 rather than being trimmed. An accepted change
     * is clamped at 0; when func_145831_w() returns a world, the change is sent as a block update
     * with an unchanged state and 1 is returned, otherwise it still applies but -1 is returned.
     */
    public int addToBufferedEnergy(int energy)
    {
        if(getBufferedEnergy() + energy <= Config.MAX_FE_STORAGE)
        {
            this.bufferedEnergy += energy;
            if(this.bufferedEnergy < 0)
                this.bufferedEnergy = 0;

            func_70296_d();

            if(func_145831_w() != null)
            {
                IBlockState state = func_145831_w().func_180495_p(func_174877_v());
                func_145831_w().func_184138_a(func_174877_v(), state, state, 3);
                return 1;
            }
        }

        return -1;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate)
    {
        int energyRecieved = 0;
        if(canReceive())
        {
            // Accepts at most the free space and at most maxReceive; a simulated call reports that
            // amount without storing it.
            if(maxReceive >= Config.MAX_FE_STORAGE)
                energyRecieved = Config.MAX_FE_STORAGE - getBufferedEnergy();
            else
                energyRecieved = Math.min(Config.MAX_FE_STORAGE - getBufferedEnergy(), maxReceive);

            if(!simulate)
            {
                addToBufferedEnergy(energyRecieved);
            }
        }
        return energyRecieved;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate)
    {
        // Output is disabled, matching canExtract.
        return 0;
    }

    @Override
    public int getEnergyStored()
    {
        return getBufferedEnergy();
    }

    @Override
    public int getMaxEnergyStored()
    {
        return Config.MAX_FE_STORAGE;
    }

    @Override
    public boolean canExtract()
    {
        return false;
    }

    @Override
    public boolean canReceive()
    {
        return getBufferedEnergy() < Config.MAX_FE_STORAGE;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
    {
        // Energy is offered on every side, including a null facing, and this tile entity acts as
        // the storage itself.
        if(capability.equals(CapabilityEnergy.ENERGY))
            return true;

        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
    {
        if(capability.equals(CapabilityEnergy.ENERGY))
            return (T) this;
        return super.getCapability(capability, facing);
    }
}
