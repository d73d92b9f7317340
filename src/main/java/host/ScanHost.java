package host;

/**
 * An activity that hosts BarcodeScanFragment and takes the source id it scans (MainActivity keeps
 * it in its sourceId field).
 */
public interface ScanHost {
}
