package files;

/** Gives the crash store the directories its files live in. */
public interface DirectoryProvider {
}
