package exchange;

/**
 * The companion object of ExchangeSetup; its constants live on ExchangeSetup itself.
 */
public final class ExchangeSetupCompanion {
}
