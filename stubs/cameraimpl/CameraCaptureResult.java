// Stand-in for CameraX (camera-core) CameraCaptureResult: the 3A states, flash state, timestamp and
// tags of one capture, and the EXIF data they give.
package cameraimpl;

import android.hardware.camera2.CaptureResult;

import implutils.ExifDataBuilder;

public interface CameraCaptureResult {
    TagBundle getTagBundle();

    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();

    /** 1: unknown, 2: none, 3: ready, 4: fired. */
    int getFlashState();

    long getTimestamp();

    CaptureResult getCaptureResult();

    /** Writes what every capture result knows: its flash state. */
    default void populateExifData(ExifDataBuilder exifData) {
        exifData.setFlashState(getFlashState());
    }
}
