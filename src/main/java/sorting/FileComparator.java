package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders crash files by name, which starts with their session id or zero-padded event counter.
 * Kind 6 puts the newest first; kind 7 puts the oldest event first, ignoring the trailing "_" that
 * flags an event.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (kind == 7) {
            return unflagged(first.getName()).compareTo(unflagged(second.getName()));
        }
        return second.getName().compareTo(first.getName());
    }

    private static String unflagged(String name) {
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
