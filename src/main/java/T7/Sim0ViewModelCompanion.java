package T7;

/**
 * Sim0ViewModel's companion object; nothing reads a member of it.
 */
public final class Sim0ViewModelCompanion {
}
