/*
 * Builds a table from each Hardware enum ordinal to a case number from 1 to 7, so switch
 * statements on Hardware can branch on the array entry.
 */
package app.dispatch;

import in.dortavel.diagno.core.hardware.Hardware;

public abstract class HardwareSwitchMap {

    public static final int[] $SwitchMap$in$dortavel$diagno$core$hardware$Hardware;

    /*
     * Maps each hardware ordinal to the case index used by switch statements.
     */
    static {

        // The array is sized by the enum's length at run time, and any slot not assigned below
        // stays 0. If a constant is missing at run time, its guarded store throws
        // NoSuchFieldError, which is caught, and that slot stays 0.
        int[] ordinals = new int[Hardware.values().length];

        try {
            ordinals[Hardware.NFC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.EARPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.OTG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.BATTERY_CHARGING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.SD_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.ASSIST.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[Hardware.None.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$in$dortavel$diagno$core$hardware$Hardware = ordinals;
    }
}
