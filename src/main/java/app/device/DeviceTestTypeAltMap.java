/*
 * Builds, once at class initialization, an int table from DeviceTestType ordinals to labels 1 to
 * 11. Switches branch on these labels rather than on the ordinals themselves.
 */
package app.device;

import in.dortavel.diagno.device.types.DeviceTestType;

// Ordinal lookup used by switches over DeviceTestType.
public abstract class DeviceTestTypeAltMap {
  public static final int[] $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType;

  static {
    // Sized from values(); SD_CARD is never assigned here, so its entry stays 0 and matches none
    // of labels 1 to 11.
    int[] mapping = new int[DeviceTestType.values().length];
    // A constant missing at run time throws NoSuchFieldError, which is caught so only that entry
    // is left at 0.
    try {
      mapping[DeviceTestType.VOLUME_KEY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.SILENT_KEY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.BACK_BUTTON.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.HOME_BUTTON.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.RECENT_BUTTON.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.SCREEN_LOCK_KEY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.VIBRATION.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.VIBRATION_QC.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.OTG.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.BATTERY_CHARGING.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    // FCHECK_BUTTON is 11 here but 12 in DeviceTestTypeMap, where SD_CARD takes 11.
    try {
      mapping[DeviceTestType.FCHECK_BUTTON.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType = mapping;
  }
}
