package filecache;

import java.io.File;

import app.scan.ScanHandler;

/** One key of a FileCache: a clean and a dirty file per value index, and the editor writing it. */
public final class FileEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    /** True once a value has been committed. */
    public boolean readable;
    public ScanHandler currentEditor;

    public FileEntry(File directory, String key, int valueCount) {
        this.key = key;
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
