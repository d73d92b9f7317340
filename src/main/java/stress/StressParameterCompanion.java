package stress;

/**
 * StressParameter's companion object; it holds no members of its own.
 */
public final class StressParameterCompanion {
}
