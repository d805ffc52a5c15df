/*
 * Adds direct addEnergy and consumeEnergy calls that clamp the stored amount to 0..capacity and
 * then call onEnergyChanged, an empty hook a subclass may override; the amount is saved and loaded
 * as the int tag value.
 */
package mibeno.electriclighting.common.tile;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.energy.EnergyStorage;

/**
 * The lamp's energy buffer. It takes energy in at up to maxTransfer a call and gives none out.
 */
public class ELEnergyStorage extends EnergyStorage {

    public ELEnergyStorage(int capacity, int maxTransfer) {
        super(capacity, maxTransfer, 0);
    }

    protected void onEnergyChanged() {
    }

    public void addEnergy(int energy) {
        this.energy = Math.min(getMaxEnergyStored(), this.energy + energy);
        onEnergyChanged();
    }

    public void consumeEnergy(int energy) {
        this.energy = Math.max(0, this.energy - energy);
        onEnergyChanged();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("value", energy);
        return tag;
    }

    public void deserializeNBT(CompoundTag nbt) {
        // Loading clamps the same way, so 30000 saved into a 25000 buffer loads as 25000.
        this.energy = Math.max(0, Math.min(getMaxEnergyStored(), nbt.m_128451_("value")));
    }
}
