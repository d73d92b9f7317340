package component;

/**
 * The device settings and states a long-duration test watches; a listener hears when one of them
 * turns on or off (BATTERY_LAVEL carries the battery level).
 */
public enum DeviceComponent {
    WIFI,
    BLUETOOTH,
    LOCATION,
    CHARGER,
    BATTERY_LAVEL,
    BATTERY_SAVER,
    POWER_SAVER_MODE
}
