/*
 * Holds the lamp settings in static fields that start at built-in defaults and are overwritten
 * from the Forge configuration file when readConfig runs. readConfig needs CommonProxy.config to
 * be assigned first, which preInit does. It loads the file, reads the power category and then the
 * general category, logs any exception, and saves only when something changed. Each getter passes
 * the field's current value as the default, so a key missing from the file is added with that
 * default.
 */
package mibeno.electriclighting.config;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

import mibeno.electriclighting.ElectricLighting;
import mibeno.electriclighting.proxy.common.CommonProxy;

public class Config
{
    public final static String CATAGORY_POWER = "power";
    public final static String CATAGORY_GENERAL = "general";

    /**
     * Lamp defaults used until readConfig replaces them and written to the file when a key is
     * absent.
     */
    public static int FE_USAGE_PER_TICK = 80;
    public static int TICK_RATE = 10;
    public static int MAX_FE_STORAGE = 25000;

    public static boolean ALLOW_SLOW_BLINK = true;
    public static boolean ALLOW_MED_BLINK = true;
    public static boolean ALLOW_FAST_BLINK = true;

    /**
     * CommonProxy.config must already hold a Configuration; a read failure is logged rather than
     * thrown, and the fields keep whatever values were read before it.
     */
    public static void readConfig()
    {
        Configuration cfg = CommonProxy.config;
        try
        {
            cfg.load();
            initPowerConfig(cfg);
            initGeneralConfig(cfg);
        }
        catch (Exception ex)
        {
            ElectricLighting.logger.log(Level.ERROR, "Problem loading config file!", ex);
        }
        finally
        {
            // In finally so keys already added with their defaults are still written after a
            // failed read.
            if (cfg.hasChanged())
            {
                cfg.save();
            }
        }
    }

    private static void initPowerConfig(Configuration cfg)
    {
        cfg.addCustomCategoryComment(CATAGORY_POWER, "Power Configuration");
        // The bounds 0 to Integer.MAX_VALUE keep the value non-negative; a tick rate of 0 is
        // inside the range.
        TICK_RATE = cfg.getInt("LampTickRate", CATAGORY_POWER, TICK_RATE, 0, Integer.MAX_VALUE,
                "The amount of in-game ticks an electric lamp will wait before doing computational work");
        FE_USAGE_PER_TICK = cfg.getInt("FEUsagePerTick", CATAGORY_POWER, FE_USAGE_PER_TICK, 0, Integer.MAX_VALUE,
                "The power usage (per tick) of an electric lamp; this does not change the tick rate of a lamp");
        MAX_FE_STORAGE = cfg.getInt("MaxFEStorage", CATAGORY_POWER, MAX_FE_STORAGE, 0, Integer.MAX_VALUE,
                "The amount of power an electric lamp will store as a buffer");
    }

    private static void initGeneralConfig(Configuration cfg)
    {
        cfg.addCustomCategoryComment(CATAGORY_GENERAL, "General Settings");
        // Each blink speed is toggled on its own; all three are on by default.
        ALLOW_SLOW_BLINK = cfg.getBoolean("AllowSlowBlinks", CATAGORY_GENERAL, ALLOW_SLOW_BLINK,
                "Allows or disables the usage of the slow level blinking feature of electric lamps");
        ALLOW_MED_BLINK = cfg.getBoolean("AllowMediumBlinks", CATAGORY_GENERAL, ALLOW_MED_BLINK,
                "Allows or disables the usage of the medium level blinking feature of electric lamps");
        ALLOW_FAST_BLINK = cfg.getBoolean("AllowFastBlinks", CATAGORY_GENERAL, ALLOW_FAST_BLINK,
                "Allows or disables the usage of the fast level blinking feature of electric lamps");
    }
}
