package headsetmiccompanion;

/**
 * The companion object of HeadsetMicViewModel; its constants live on HeadsetMicViewModel itself.
 */
public final class HeadsetMicViewModelCompanion {
}
