package companions;

/**
 * AGpsViewModel's companion object; nothing reads a member of it.
 */
public final class AGpsCompanion {
}
