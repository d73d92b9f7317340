package signal;

/**
 * LongConnectivityViewModel's companion object; nothing reads a member of it.
 */
public final class SignalSamplerCompanion {
}
