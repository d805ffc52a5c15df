/*
 * Builds the server-side configuration for electric lamps. The static block defines a power
 * section of bounded integers and a general section of boolean blink toggles, then freezes them
 * into SPEC. Other code reads the settings through the ConfigValue fields.
 */
package mibeno.electriclighting.server;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ELServerConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned only after every define call below, so the built spec contains all seven entries.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        BUILDER.comment("Electric Lighting Configuration File");
        {
            // Entries defined between push and pop are grouped under this named section; each push
            // needs a matching pop before the next section starts.
            BUILDER.push("Power Configuration");

            FE_USAGE_PER_TICK = BUILDER.comment("Power usage (per tick) of an electric lamp; this value does not affect the tick rate of a lamp").defineInRange("FE Energy Usage per Tick", 80, 0, Integer.MAX_VALUE);
            MAX_FE_STORAGE = BUILDER.comment("The amount of energy an electric lamp can store in itself").defineInRange("Max FE Energy Storage", 25000, 0, Integer.MAX_VALUE);
            TICK_RATE = BUILDER.comment("The amount of in-game ticks an electric lamp will wait before doing computational work").defineInRange("Tick Rate", 10, 0, Integer.MAX_VALUE);
            // 2 << 10 evaluates to 2048. The minimum is 1 here, while the other power settings
            // accept 0.
            MAX_FE_TRANSFER_RATE = BUILDER.comment("how much energy an electric lamp can receive in a given tick; a 'max speed' of energy, if you will").defineInRange("Max FE Transfer Rate", 2 << 10, 1, Integer.MAX_VALUE);

            BUILDER.pop();
        }
        {
            BUILDER.push("General Configuration");

            // All three blink toggles default to true, so every blink speed is allowed until
            // disabled.
            ALLOW_FAST_BLINKS = BUILDER.comment("Allows or disables the usage of the fast level blinking feature of electric lamps").define("Allow Fast Blinks", true);
            ALLOW_MED_BLINKS = BUILDER.comment("Allows or disables the usage of the medium level blinking feature of electric lamps").define("Allow Medium Blinks", true);
            ALLOW_SLOW_BLINKS = BUILDER.comment("Allows or disables the usage of the slow level blinking feature of electric lamps").define("Allow Slow Blinks", true);

            BUILDER.pop();
        }

        SPEC = BUILDER.build();
    }

    /**
     * These blank finals are declared after the static block but assigned inside it, which Java
     * permits because they are only assigned there, never read by simple name.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> FE_USAGE_PER_TICK;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_FE_STORAGE;
    public static final ForgeConfigSpec.ConfigValue<Integer> TICK_RATE;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_FE_TRANSFER_RATE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ALLOW_FAST_BLINKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ALLOW_MED_BLINKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ALLOW_SLOW_BLINKS;

}
