package connectivity;

import in.dortavel.diagno.network.types.ConnectivityTestType;

/**
 * Switch mapping used by ConnectivityPermissions: connectivity test types to its case numbers,
 * in the order its branches name them (both SIM slots share 4 and 5, both SIM live calls 8 and 9).
 */
public abstract class ConnectivityPermissionsMapping {
    public static final int[] $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType;

    static {
        int[] map = new int[ConnectivityTestType.values().length];
        map[ConnectivityTestType.WIFI.ordinal()] = 1;
        map[ConnectivityTestType.BLUETOOTH.ordinal()] = 2;
        map[ConnectivityTestType.SIM.ordinal()] = 3;
        map[ConnectivityTestType.SIM1.ordinal()] = 4;
        map[ConnectivityTestType.SIM2.ordinal()] = 5;
        map[ConnectivityTestType.NFC.ordinal()] = 6;
        map[ConnectivityTestType.MOBILE_DATA.ordinal()] = 7;
        map[ConnectivityTestType.LIVE_CALL_SIM_1.ordinal()] = 8;
        map[ConnectivityTestType.LIVE_CALL_SIM_2.ordinal()] = 9;
        map[ConnectivityTestType.LIVE_CALL_ESIM.ordinal()] = 10;
        map[ConnectivityTestType.SIGNAL_CHECK_ESIM.ordinal()] = 11;
        $SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType = map;
    }
}
