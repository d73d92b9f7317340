package miccompanion;

/**
 * The companion object of NoiseCancellationViewModel; its constants live on NoiseCancellationViewModel itself.
 */
public final class NoiseCancellationViewModelCompanion {
}
