// Stand-in for Forge 1.18.2: Forge Energy, as a cable or a machine sees a store of it.
package net.minecraftforge.energy;

public interface IEnergyStorage {

    int receiveEnergy(int maxReceive, boolean simulate);

    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}
