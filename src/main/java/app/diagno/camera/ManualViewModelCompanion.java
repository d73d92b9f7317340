package app.diagno.camera;

/**
 * Companion object of ManualViewModel; the callers use none of its members.
 */
public final class ManualViewModelCompanion {
}
