package parcels;

/**
 * FileType's companion object: the callers use none of its members.
 */
public final class FileTypeCompanion {
}
