/*
 * Turns sensor events into pitch, roll and tilt angles in degrees, matched to the display
 * rotation, and feeds them to the level engine of a SelvaVikDialogFragment. Each onSensorChanged
 * call builds a rotation matrix from the event values and the geomagnetic array, remaps it for the
 * rotation read once in the constructor, and derives the angles. It then subtracts per-orientation
 * offsets and smooths the angles into the fragment's AnimatedWallpaperEngine. The engine's
 * targetMode picks the check that runs next: held level, or tilted far enough toward a target
 * direction. Passing that check shows the fragment's bottom panel, and failing it hides the bottom
 * container.
 */
package device.compat;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Surface;

import app.diagnostic.selvavik.SelvaVikDialogFragment;
import app.wallpaper.AnimatedWallpaperEngine;

import in.dortavel.diagno.display.ui.databinding.CshFragmentSelvaVikBinding;

import util.StringConcatHelper;

/**
 * OrientationListener
 * Convenience class to sense phone orientation.
 */
public final class OrientationListener implements SensorEventListener {
    /**
     * Latest roll in degrees: the negated third orientation angle minus the offset for the current
     * orientation.
     */
    public float roll;
    /**
     * Sine of the tilt, taken from the third row of the remapped matrix; 0 when that row has no x
     * or y part.
     */
    public float sinTilt;
    /**
     * Latest pitch in degrees from the second orientation angle, minus the offset for the current
     * orientation.
     */
    public float pitch;
    /**
     * Latest tilt in degrees, asin(sinTilt) minus the offset, so it lies in -90..90 before the
     * offset is removed.
     */
    public float tilt;
    public SensorManager sensorManager;
    /**
     * Readings of the previous event, copied at the start of onSensorChanged while the fields
     * still hold their offset-adjusted values.
     */
    public float prevPitch;
    public float prevRoll;
    public float prevTilt;

    // Per-orientation offsets subtracted from pitch, roll and tilt
    public final float[] pitchOffsets;
    /**
     * Each offsets array has five slots, one per orientation index, and all start at 0.
     */
    public final float[] rollOffsets;
    public final float[] tiltOffsets;
    /**
     * Geomagnetic input to getRotationMatrix, while the event values serve as the gravity input;
     * it keeps the values set in the constructor.
     */
    public final float[] geomagnetic;
    /**
     * Reused output buffers, so no arrays are allocated per event; 16 elements makes
     * getRotationMatrix fill them as 4x4 matrices.
     */
    public final float[] inclinationMatrix;
    public final float[] rotationMatrix;
    public final float[] remappedMatrix;
    /**
     * Filled by getOrientation with azimuth, pitch and roll in radians, in that order.
     */
    public final float[] orientationAngles;

    // Display rotation read when the listener is created
    public final int displayRotation;

    /**
     * 0 until the first event, then 1 to 5 as picked from the pitch and roll ranges.
     */
    public int orientation;
    /**
     * Must be non-null before the first event, because onSensorChanged reads its fields without a
     * check.
     */
    public SelvaVikDialogFragment fragment;

    public boolean active;
    /**
     * Smallest nonzero change of any single angle between two events, in degrees.
     */
    public float minChange;
    /**
     * Counts events in which at least one angle changed, held as a float.
     */
    public float stableCount;

    public static OrientationListener instance;

    /**
     * Accuracy changes are ignored; only the values of each event are used.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Runs on every event; it returns early in several branches and throws
     * UninitializedPropertyAccessException when the fragment's binding is null.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        prevPitch = pitch;
        prevRoll = roll;
        prevTilt = tilt;
        float[] orientationValues = event.values;
        float[] geomagneticValues = geomagnetic;
        float[] rotationMatrix = this.rotationMatrix;
        float[] inclinationMatrix = this.inclinationMatrix;

        // The boolean result is ignored; on failure the platform leaves the matrices as they were,
        // so the previous matrix is used again.
        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, orientationValues, geomagneticValues);

        float[] remappedMatrix = this.remappedMatrix;
        // Remap the axes to match the display rotation
        switch (displayRotation) {
            case Surface.ROTATION_0:
            default:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, remappedMatrix);
                break;
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remappedMatrix);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remappedMatrix);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remappedMatrix);
                break;
        }

        float[] orientationValues2 = orientationAngles;
        SensorManager.getOrientation(remappedMatrix, orientationValues2);

        // Elements 8 and 9 are the x and y parts of the third row of the 4x4 matrix. Dividing
        // element 8 by their length keeps sinTilt in -1..1, so asin below is defined; for example,
        // 0.5 and 0.5 give a length of 0.707, a sinTilt of 0.707 and a tilt of 45 degrees.
        sinTilt = (float) Math.sqrt((remappedMatrix[8] * remappedMatrix[8]) + (remappedMatrix[9] * remappedMatrix[9]));
        // Guards against 0/0 when both elements are 0, which would make every later tilt NaN.
        sinTilt = sinTilt == 0f ? 0f : remappedMatrix[8] / sinTilt;

        // Convert radians to degrees
        pitch = (float) Math.toDegrees(orientationValues2[1]);
        // Roll takes the opposite sign of the orientation angle; the offsets and the engine code
        // below expect this sign.
        roll = -(float) Math.toDegrees(orientationValues2[2]);

        // asin of a value in -1..1 gives -90..90 degrees.
        float tiltCalc = (float) Math.toDegrees(Math.asin(sinTilt));

        tilt = (float) tiltCalc;

        // Track the smallest change between readings and count changed readings
        if (prevRoll != roll || prevPitch != pitch || prevTilt != tiltCalc) {
            // Each axis is checked on its own, so an axis that did not move cannot set minChange
            // to 0.
            if (prevPitch != pitch)
                minChange = Math.min(minChange, Math.abs(pitch - prevPitch));
            if (prevRoll != roll)
                minChange = Math.min(minChange, Math.abs(roll - prevRoll));
            if (prevTilt != tilt)
                minChange = Math.min(minChange, Math.abs(tilt - prevTilt));
            // stableCount increases up to maximum 20
            if (stableCount < 20) stableCount++;
        }

        // Pick an orientation from the first reading
        if (orientation == 0) {
            // Pitch is tested first. For example, pitch -90 gives 2, pitch 60 gives 4, pitch 0
            // with roll 50 gives 3, roll -50 gives 5 and a flat reading gives 1; pitch -60 with
            // roll 60 gives 2, not 3.
            if (pitch < -45 && pitch > -135) {
                orientation = 2;
            } else if (pitch > 45 && pitch < 135) {
                orientation = 4;
            } else if (roll > 45) {
                orientation = 3;
            } else if (roll < -45) {
                orientation = 5;
            } else {
                orientation = 1;
            }
        }

        // Remove the offsets stored for the current orientation
        pitch -= pitchOffsets[StringConcatHelper.ordinal(orientation)];
        // Each offsets array has five slots, so the index must be 0 to 4, or the access throws
        // ArrayIndexOutOfBoundsException.
        roll -= rollOffsets[StringConcatHelper.ordinal(orientation)];
        tilt -= tiltOffsets[StringConcatHelper.ordinal(orientation)];
        SelvaVikDialogFragment selvaVikDialogFragment = fragment;
        int i = orientation;
        float f = pitch;
        float f2 = roll;
        float f3 = tilt;
        // intervalMillis is the least gap between two accepted events, checked against
        // lastEventTime below.
        long j = selvaVikDialogFragment.intervalMillis;
        CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding = selvaVikDialogFragment.binding;
        // A null binding throws, while a null engine skips every update and check.
        if (cshFragmentSelvaVikBinding != null) {
            AnimatedWallpaperEngine animatedWallpaperEngine = cshFragmentSelvaVikBinding.mainLevelView.levelEngine;
            if (animatedWallpaperEngine != null) {
                // Read before layout runs, so the checks below use the mode held at the start of
                // this event.
                int i2 = animatedWallpaperEngine.targetMode;
                // The engine is laid out again only when the orientation differs from its current
                // mode.
                if (animatedWallpaperEngine.mode != i) {
                    animatedWallpaperEngine.layout(i);
                }
                // When stopped, smoothing and clamping are skipped, but the checks below still run
                // on the last stored values.
                if (!animatedWallpaperEngine.stopped) {
                    // Each reading is blended as 0.3 new plus 0.7 old; for example, an old
                    // horizontalValue of 10 with a roll of 20 gives 0.3*20 + 0.7*10 = 13.
                    switch (StringConcatHelper.ordinal(animatedWallpaperEngine.mode)) {
                        case 0:
                            animatedWallpaperEngine.horizontalValue = (f2 * 0.3f) + (animatedWallpaperEngine.horizontalValue * 0.7f);
                            animatedWallpaperEngine.horizontalDistance = Math.abs(animatedWallpaperEngine.horizontalValue);
                            animatedWallpaperEngine.targetX = (0.3f * (Math.sin(Math.toRadians(f2)) / AnimatedWallpaperEngine.SIN_45)) + (animatedWallpaperEngine.targetX * 0.7f);
                            // falls through to the pitch update
                        case 2:
                        case 4:
                            // Case 0 arrives here after the roll update, so it moves both axes;
                            // cases 2 and 4 move only the vertical axis from pitch.
                            animatedWallpaperEngine.verticalValue = (0.3f * f) + (animatedWallpaperEngine.verticalValue * 0.7f);
                            animatedWallpaperEngine.verticalDistance = Math.abs(animatedWallpaperEngine.verticalValue);
                            animatedWallpaperEngine.targetY = (0.3f * (Math.sin(Math.toRadians(f)) / AnimatedWallpaperEngine.SIN_45)) + (animatedWallpaperEngine.targetY * 0.7f);
                            float f4 = animatedWallpaperEngine.verticalDistance;
                            // Folds distances past 90 back, so 120 becomes 60.
                            if (f4 > 90.0f) {
                                animatedWallpaperEngine.verticalDistance = 180.0f - f4;
                            }
                            break;
                        case 1:
                        case 3:
                            // Cases 1 and 3 drive verticalValue from tilt and move targetX,
                            // leaving horizontalValue and targetY unchanged.
                            animatedWallpaperEngine.verticalValue = (0.3f * f3) + (animatedWallpaperEngine.verticalValue * 0.7f);
                            animatedWallpaperEngine.verticalDistance = Math.abs(animatedWallpaperEngine.verticalValue);
                            animatedWallpaperEngine.targetX = (0.3f * (Math.sin(Math.toRadians(f3)) / AnimatedWallpaperEngine.SIN_45)) + (animatedWallpaperEngine.targetX * 0.7f);
                            break;
                    }
                    float f5 = animatedWallpaperEngine.verticalDistance;
                    // Distances are capped just under 100, the upper bound of the range checks
                    // below.
                    if (f5 > 99.9f) {
                        animatedWallpaperEngine.verticalDistance = 99.9f;
                    }
                    float f6 = animatedWallpaperEngine.horizontalDistance;
                    if (f6 > 99.9f) {
                        animatedWallpaperEngine.horizontalDistance = 99.9f;
                    }
                    double d = animatedWallpaperEngine.targetX;
                    // Targets are clamped to -1..1 after the sine is scaled by SIN_45.
                    if (d > 1.0d) {
                        animatedWallpaperEngine.targetX = 1.0d;
                    } else if (d < -1.0d) {
                        animatedWallpaperEngine.targetX = -1.0d;
                    }
                    double d2 = animatedWallpaperEngine.targetY;
                    if (d2 > 1.0d) {
                        animatedWallpaperEngine.targetY = 1.0d;
                    } else if (d2 < -1.0d) {
                        animatedWallpaperEngine.targetY = -1.0d;
                    }
                }
                float f7 = animatedWallpaperEngine.horizontalDistance;
                float f8 = animatedWallpaperEngine.verticalDistance;
                float f9 = animatedWallpaperEngine.horizontalValue;
                float f10 = animatedWallpaperEngine.verticalValue;

                // Mode 1 needs both distances within 0..10, mode 2 needs the horizontal distance
                // within 40..100, and mode 3 needs the vertical distance within 40..100; any other
                // mode does nothing here.
                if (i2 != 1) {
                    if (i2 == 2) {
                        // Direction 2 needs horizontalValue of at least 0.1 and direction 3 needs
                        // less than 0.1; any other direction hides the bottom container
                        // (visibility 8 is View.GONE).
                        if ((f7 <= 100.0f && 40.0f <= f7)) {
                            // lastEventTime moves only when an event is accepted; with
                            // intervalMillis at 500, an event 300 ms after the last accepted one
                            // is ignored.
                            if (System.currentTimeMillis() - selvaVikDialogFragment.lastEventTime > j) {
                                selvaVikDialogFragment.lastEventTime = System.currentTimeMillis();
                                int i4 = animatedWallpaperEngine.targetDirection;
                                if (i4 == 2 && f9 >= 0.1f) {
                                    animatedWallpaperEngine.leftReached = true;
                                    selvaVikDialogFragment.showBottomPanel();

                                } else if (i4 == 3 && f9 < 0.1f) {
                                    animatedWallpaperEngine.rightReached = true;
                                    selvaVikDialogFragment.showBottomPanel();

                                } else {
                                    CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding2 = selvaVikDialogFragment.binding;
                                    if (cshFragmentSelvaVikBinding2 != null) {
                                        cshFragmentSelvaVikBinding2.cpScrBottomContainer.setVisibility(8);

                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            // Out of range, the container is hidden and the event ends.
                            CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding3 = selvaVikDialogFragment.binding;
                            if (cshFragmentSelvaVikBinding3 != null) {
                                cshFragmentSelvaVikBinding3.cpScrBottomContainer.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else if (i2 == 3) {

                        // Same pattern as mode 2 but on the vertical axis: direction 4 needs
                        // verticalValue of at least 0.1 and direction 5 needs less than 0.1.
                        if ((f8 <= 100.0f && 40.0f <= f8)) {
                            if (System.currentTimeMillis() - selvaVikDialogFragment.lastEventTime > j) {
                                selvaVikDialogFragment.lastEventTime = System.currentTimeMillis();
                                int i5 = animatedWallpaperEngine.targetDirection;
                                if (i5 == 4 && f10 >= 0.1f) {
                                    animatedWallpaperEngine.topReached = true;
                                    selvaVikDialogFragment.showBottomPanel();

                                } else if (i5 == 5 && f10 < 0.1f) {
                                    animatedWallpaperEngine.bottomReached = true;
                                    selvaVikDialogFragment.showBottomPanel();

                                } else {
                                    CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding4 = selvaVikDialogFragment.binding;
                                    if (cshFragmentSelvaVikBinding4 != null) {
                                        cshFragmentSelvaVikBinding4.cpScrBottomContainer.setVisibility(8);

                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding5 = selvaVikDialogFragment.binding;
                            if (cshFragmentSelvaVikBinding5 != null) {
                                cshFragmentSelvaVikBinding5.cpScrBottomContainer.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                } else if (!((f7 <= 10.0f && 0.0f <= f7) && (f8 <= 10.0f && 0.0f <= f8))) {
                    CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding6 = selvaVikDialogFragment.binding;
                    if (cshFragmentSelvaVikBinding6 != null) {
                        cshFragmentSelvaVikBinding6.cpScrBottomContainer.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (System.currentTimeMillis() - selvaVikDialogFragment.lastEventTime > j) {
                    selvaVikDialogFragment.lastEventTime = System.currentTimeMillis();
                    animatedWallpaperEngine.centerReached = true;
                    // sensorsReady is set only by the centering check.
                    selvaVikDialogFragment.sensorsReady = true;
                    selvaVikDialogFragment.showBottomPanel();

                } else {
                    return;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /*
     * Reads the display rotation from the fragment's activity
     */
    public OrientationListener(SelvaVikDialogFragment selvaVikDialogFragment) {
        // Zero offsets leave the angles unchanged until something writes them.
        pitchOffsets = new float[5];
        rollOffsets = new float[5];
        tiltOffsets = new float[5];
        // Geomagnetic field values along the x, y and z axes
        geomagnetic = new float[]{1f, 1f, 1f};
        // inclination matrix
        inclinationMatrix = new float[16];
        // rotation matrix
        rotationMatrix = new float[16];
        // remapped matrix
        remappedMatrix = new float[16];
        // orientation angles
        orientationAngles = new float[3];
        active = false;
        // No single change can exceed 360 degrees, so the first change always replaces this value.
        minChange = 360f;
        stableCount = 0f;
        // Activity.getDisplay exists from API 30, and older releases go through the window
        // manager's default display. The rotation is read only here, so a later screen rotation
        // does not reach this listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayRotation = selvaVikDialogFragment.requireActivity().getDisplay().getRotation();
        } else {
            displayRotation = selvaVikDialogFragment.requireActivity().getWindowManager().getDefaultDisplay().getRotation();
        }
    }
}
