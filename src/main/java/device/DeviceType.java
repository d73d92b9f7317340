package device;

/**
 * The kind of device the trade-in runs for; a tablet is sent with product line code 2.
 */
public enum DeviceType {
    mobile,
    tablet
}
