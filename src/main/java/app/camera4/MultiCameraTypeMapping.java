/*
 * Gives each MultiCameraType a fixed case number from 1 to 5, indexed by ordinal, so switches do
 * not depend on declaration order; unlisted constants map to 0.
 */
package app.camera4;

import in.dortavel.diagno.cam.tests.MultiCameraType;

public abstract class MultiCameraTypeMapping {

  public static final int[] $SwitchMap$in$dortavel$diagno$cam$tests$MultiCameraType;

  static {
    int[] map = new int[MultiCameraType.values().length];
    try {
      // Each assignment is guarded separately, so an enum constant missing at run time only leaves
      // its slot at 0.
      map[MultiCameraType.FRONT_SECONDARY.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[MultiCameraType.REAR_DEPTH.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[MultiCameraType.REAR_MACRO.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[MultiCameraType.REAR_WIDE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[MultiCameraType.REAR_TELEPHOTO.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$in$dortavel$diagno$cam$tests$MultiCameraType = map;
  }
}
