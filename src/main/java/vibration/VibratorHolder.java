package vibration;

import android.os.Vibrator;

/** The vibrator a VibrationController drives; null on a device without one. */
public class VibratorHolder {
    public Vibrator vibrator;
}
