package app.diagno.logging;

/** Stand-in for the datatransport cct library's NetworkConnectionInfo, the value type AutoNetworkConnectionInfo implements. */
public abstract class NetworkConnectionInfo {
    /** The kind of network a log event was sent over. */
    public enum NetworkType {
    }

    /** The cellular generation of a mobile network. */
    public enum MobileSubtype {
    }
}
