package app.scan;

import java.io.File;

/**
 * A cache of files kept under a directory. An edit (a ScanHandler of kind 0) writes an entry's
 * dirty files; completing it moves them over the clean files, or deletes them.
 */
public final class FileSinkCache {
    public final File directory;
    public final int valueCount;
    /** When set, detaching an editor aborts its edit at once instead of leaving a zombie entry. */
    public boolean completeOnDetach;

    public FileSinkCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public synchronized void completeEdit(ScanHandler editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.target;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("Check failed.");
        }
        boolean keep = success && !entry.zombie;
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (keep && dirty.exists()) {
                File clean = entry.cleanFiles[i];
                clean.delete();
                dirty.renameTo(clean);
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        if (keep) {
            entry.readable = true;
        }
    }
}
