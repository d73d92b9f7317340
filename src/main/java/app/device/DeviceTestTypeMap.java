/*
 * Builds, once at class initialization, an int table from DeviceTestType ordinals to labels 1 to
 * 12, used by switches that branch on the label. Unlike DeviceTestTypeAltMap, it includes SD_CARD.
 */
package app.device;

import in.dortavel.diagno.device.types.DeviceTestType;

// Ordinal lookup used by switches over DeviceTestType.
public abstract class DeviceTestTypeMap {
  public static final int[] $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType;

  static {
    // Sized from values(), so every ordinal is in range; any constant not listed keeps 0.
    int[] mapping = new int[DeviceTestType.values().length];
    // Each try isolates one constant, so a NoSuchFieldError skips that entry without stopping the
    // others.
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
    // Placing SD_CARD at 11 moves FCHECK_BUTTON to 12, so labels 1 to 10 match
    // DeviceTestTypeAltMap but the last one does not.
    try {
      mapping[DeviceTestType.SD_CARD.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DeviceTestType.FCHECK_BUTTON.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$in$dortavel$diagno$device$types$DeviceTestType = mapping;
  }
}
