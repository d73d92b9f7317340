package app.diagno.events;

/**
 * Companion object of BoxMultitouchViewModel; the callers use none of its members.
 */
public final class BoxMultitouchCompanion {
}
