package stress;

/**
 * StressParameter's companion object; nothing reads a member of it.
 */
public final class StressParameterCompanion {
}
