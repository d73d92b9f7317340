package app.scan;

import java.io.File;

/**
 * One key of a FileSinkCache: its clean files (the committed values) and dirty files (an edit in
 * progress), one each per value index.
 */
public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    /** True once a value has been committed, so a reader may open the clean files. */
    public boolean readable;
    /** Set when the entry was removed while an edit was still open. */
    public boolean zombie;
    public ScanHandler currentEditor;

    public CacheEntry(File directory, String key, int valueCount) {
        this.key = key;
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
