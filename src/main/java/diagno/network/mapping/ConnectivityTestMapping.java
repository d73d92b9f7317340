/*
 * Builds a lookup table from ConnectivityTestType ordinals to fixed case numbers 1 to 11, so a
 * switch on the table value does not depend on enum order. Each entry is filled on its own, and
 * constants absent at run time leave their slot at 0.
 */
package diagno.network.mapping;

import in.dortavel.diagno.network.types.ConnectivityTestType;

/**
 * Switch mapping from connectivity test types to case indices.
 */
public abstract class ConnectivityTestMapping {

    public static final int[] $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType;

    static {
        // One slot per enum constant, all starting at 0; a constant not listed below keeps 0,
        // which matches no numbered case.
        int[] map = new int[ConnectivityTestType.values().length];
        // If a constant is missing at run time, NoSuchFieldError skips only that entry; for
        // example, with WIFI at ordinal 3, map[3] becomes 1 while the others are still set.
        try {
            map[ConnectivityTestType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.BLUETOOTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.SIM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.SIM1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.SIM2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.NFC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.LIVE_CALL_SIM_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.LIVE_CALL_SIM_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.LIVE_CALL_ESIM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.MOBILE_DATA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectivityTestType.SIGNAL_CHECK_ESIM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType = map;
    }
}
