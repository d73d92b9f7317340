package host;

/** The host that a bound source (a ScanHandler of kind 5) is attached to. */
public interface Host {
}
