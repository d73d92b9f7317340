/*
 * Builds a table from each ConnectivityTestType ordinal to a case number from 1 to 11, letting
 * switch statements on the type branch on the array entry.
 */
package app.network;

import in.dortavel.diagno.network.types.ConnectivityTestType;

public abstract class ConnectivityTestSwitchMap {

    public static final int[] $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType;

    /*
     * Maps each connectivity test ordinal to the case index used by switch statements.
     */
    static {

        // The length follows values(), so every ordinal has a slot. A type not listed below keeps
        // 0, which matches none of the case numbers 1 to 11.
        int[] ordinals = new int[ConnectivityTestType.values().length];

        // Each assignment sits in its own try, so one constant that raises NoSuchFieldError skips
        // only its own entry and the rest are still filled.
        try {
            ordinals[ConnectivityTestType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.BLUETOOTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.SIM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.SIGNAL_CHECK_ESIM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.SIM1.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.SIM2.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.NFC.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.LIVE_CALL_SIM_1.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.LIVE_CALL_SIM_2.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.LIVE_CALL_ESIM.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[ConnectivityTestType.MOBILE_DATA.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        // The field is set only after all entries are written, inside the static initializer, so
        // every reader that triggers class initialization sees the complete table.
        $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType = ordinals;
    }
}
