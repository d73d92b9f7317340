package app.holder;

/**
 * Companion object of DeviceTestHolder; the callers use none of its members.
 */
public final class DeviceTestHolderCompanion {
}
