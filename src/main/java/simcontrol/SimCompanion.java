package simcontrol;

/**
 * SimViewModel's companion object; nothing reads a member of it.
 */
public final class SimCompanion {
}
