package app.dispatch;

/**
 * Companion object of HardwareViewModel; the callers use none of its members.
 */
public final class HardwareStateCompanion {
}
