package mictest;

/**
 * The companion object of AbstMicViewModel; its constants live on AbstMicViewModel itself.
 */
public final class MicViewModelCompanion {
}
