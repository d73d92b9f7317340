package filecache;

import java.io.File;

import app.scan.ScanHandler;

/**
 * A cache of files under a directory, valueCount files per key. An editor (a ScanHandler of kind
 * 1) writes the dirty files; completing the edit moves them over the clean ones, or deletes them.
 */
public final class FileCache {
    public final File directory;
    public final int valueCount;

    public FileCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public static void completeEdit(FileCache cache, ScanHandler editor, boolean success) {
        synchronized (cache) {
            FileEntry entry = (FileEntry) editor.target;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    clean.delete();
                    dirty.renameTo(clean);
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
            }
        }
    }
}
