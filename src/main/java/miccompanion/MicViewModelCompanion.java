package miccompanion;

/**
 * The companion object of MicViewModel; its constants live on MicViewModel itself.
 */
public final class MicViewModelCompanion {
}
