package haptics;

/**
 * The companion object of VibrationViewModel; its constants live on VibrationViewModel itself.
 */
public final class VibrationCompanion {
}
