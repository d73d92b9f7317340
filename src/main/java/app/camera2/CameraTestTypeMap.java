/*
 * Builds, once at class initialization, an int table from CameraTestType ordinals to labels 1 to
 * 13, in an order that differs from CameraTestTypeAltMap. A switch reads the entry for its value's
 * ordinal and branches on the label.
 */
package app.camera2;

import in.dortavel.diagno.cam.types.CameraTestType;

// Ordinal lookup used by switches over CameraTestType.
public abstract class CameraTestTypeMap {
  public static final int[] $SwitchMap$in$dortavel$diagno$cam$types$CameraTestType;

  static {
    // Sized from values(), so any ordinal indexes in range; unlisted constants stay 0 and match no
    // label.
    int[] mapping = new int[CameraTestType.values().length];
    // The per-constant try lets a NoSuchFieldError for one missing constant skip only that entry.
    try {
      mapping[CameraTestType.BACK_CAMERA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FRONT_CAMERA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.CAMERA_FLASH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FRONT_CAMERA_FLASH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.VIDEO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.VIDEO_FRONT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.SECONDARY_CAMERA_FRONT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.WIDE_ANGLE_CAMERA_BACK.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // BOX_BACK_CAMERA maps to 9 here but to 3 in CameraTestTypeAltMap, so a switch must read the
      // table whose numbering matches its own case labels.
      mapping[CameraTestType.BOX_BACK_CAMERA.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.BOX_FRONT_CAMERA.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FRONT_CAMERA_SECONDARY.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FCHECK_FRONT_CAMERA.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FCHECK_BACK_CAMERA.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$in$dortavel$diagno$cam$types$CameraTestType = mapping;
  }
}
