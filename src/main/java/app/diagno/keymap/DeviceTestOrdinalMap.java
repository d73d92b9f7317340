/*
 * Builds, once when the class loads, a table from each listed DeviceTestType constant's ordinal to
 * a case number from 1 to 12, letting a switch over that enum run as a switch over small ints.
 */
package app.diagno.keymap;

import in.dortavel.diagno.device.types.DeviceTestType;

public abstract class DeviceTestOrdinalMap {

    // Switch table from DeviceTestType ordinals to case numbers; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType;

    static {
        // Sized from the enum at runtime, so every ordinal indexes in range; constants not listed
        // below keep the default 0.
        int[] is = new int[DeviceTestType.values().length];
        try {
            // Example: were VOLUME_KEY absent, only its slot stays 0 and SILENT_KEY still gets 2.
            is[DeviceTestType.VOLUME_KEY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.SILENT_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.BACK_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.HOME_BUTTON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.RECENT_BUTTON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.SCREEN_LOCK_KEY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.VIBRATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.VIBRATION_QC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.OTG.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.BATTERY_CHARGING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.SD_CARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceTestType.FCHECK_BUTTON.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot has been filled.
        $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType = is;
    }
}
