package pathcache;

import java.io.IOException;

import app.scan.ScanHandler;
import okio.FileSystem;
import okio.Path;

/**
 * A cache of paths on an okio FileSystem, two values per key. An editor (a ScanHandler of kind 9)
 * marks the values it writes; completing the edit moves the written dirty paths over the clean
 * ones, or deletes them.
 */
public final class PathCache {
    public final FileSystem fileSystem;
    public final Path directory;

    public PathCache(FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.directory = directory;
    }

    public static void completeEdit(PathCache cache, ScanHandler editor, boolean success) throws IOException {
        synchronized (cache) {
            PathEntry entry = (PathEntry) editor.target;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException("Check failed.");
            }
            boolean[] written = (boolean[]) editor.state;
            for (int i = 0; i < entry.dirtyFiles.size(); i++) {
                Path dirty = entry.dirtyFiles.get(i);
                if (success && written[i] && cache.fileSystem.exists(dirty)) {
                    cache.fileSystem.atomicMove(dirty, entry.cleanFiles.get(i));
                } else {
                    cache.fileSystem.delete(dirty, false);
                }
            }
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
            }
        }
    }

    /** The entry of key when all its values are on disk from a finished edit, else null. */
    public PathEntry lookup(String key) throws IOException {
        PathEntry entry = new PathEntry(directory, key);
        for (Path clean : entry.cleanFiles) {
            if (!fileSystem.exists(clean)) {
                return null;
            }
        }
        entry.readable = true;
        return entry;
    }
}
