package qrscan;

/**
 * The caller that asked for a screenshot's QR code; the result handler reads it back to reach
 * the screen that asked.
 */
public interface QrScanListener {
}
