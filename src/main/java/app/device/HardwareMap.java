/*
 * Builds an int table from Hardware ordinals to labels 1 to 3 for OTG, BATTERY_CHARGING and
 * SD_CARD; every other constant stays 0.
 */
package app.device;

import in.dortavel.diagno.core.hardware.Hardware;

// Ordinal lookup used by switches over Hardware.
public abstract class HardwareMap {
  public static final int[] $SwitchMap$in$dortavel$diagno$core$hardware$Hardware;

  static {
    int[] mapping = new int[Hardware.values().length];
    try {
      mapping[Hardware.OTG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Hardware.BATTERY_CHARGING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Hardware.SD_CARD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$in$dortavel$diagno$core$hardware$Hardware = mapping;
  }
}
