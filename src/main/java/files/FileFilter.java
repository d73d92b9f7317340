package files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks crash files by name. Kind 3 takes a session's event files (named "event..."); kind 2 takes
 * every file but hidden ones.
 */
public final class FileFilter implements FilenameFilter {
    public final int kind;

    public FileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 3) {
            return name.startsWith("event");
        }
        return !name.startsWith(".");
    }
}
