/*
 * Builds, once at class initialization, an int table that turns each listed CameraTestType
 * constant's ordinal into a fixed label from 1 to 11. A switch can then branch on these stable
 * numbers instead of on ordinals, which shift if the enum's constants are reordered.
 */
package app.camera2;

import in.dortavel.diagno.cam.types.CameraTestType;

// Ordinal lookup used by switches over CameraTestType.
public abstract class CameraTestTypeAltMap {
  public static final int[] $SwitchMap$in$dortavel$diagno$cam$types$CameraTestType;

  static {
    // Sized from values(), so every ordinal is a valid index; constants not assigned below keep
    // the default 0, which matches none of the labels.
    int[] mapping = new int[CameraTestType.values().length];
    // Each assignment has its own try, so a constant absent from the enum at run time throws
    // NoSuchFieldError, is skipped, and leaves the other entries set.
    try {
      mapping[CameraTestType.BACK_CAMERA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FRONT_CAMERA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.BOX_BACK_CAMERA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.BOX_FRONT_CAMERA.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FCHECK_BACK_CAMERA.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FCHECK_FRONT_CAMERA.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.FRONT_CAMERA_SECONDARY.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.CAMERA_FLASH.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.VIDEO.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.VIDEO_FRONT.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[CameraTestType.SECONDARY_CAMERA_FRONT.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$in$dortavel$diagno$cam$types$CameraTestType = mapping;
  }
}
