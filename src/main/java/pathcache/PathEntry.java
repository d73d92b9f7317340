package pathcache;

import java.util.ArrayList;
import java.util.List;

import app.scan.ScanHandler;
import okio.Path;

/** One key of a PathCache: a clean and a dirty path per value (two values), and its editor. */
public final class PathEntry {
    public final String key;
    public final List<Path> cleanFiles = new ArrayList<>();
    public final List<Path> dirtyFiles = new ArrayList<>();
    public boolean readable;
    public ScanHandler currentEditor;

    public PathEntry(Path directory, String key) {
        this.key = key;
        for (int i = 0; i < 2; i++) {
            cleanFiles.add(directory.resolve(key + "." + i));
            dirtyFiles.add(directory.resolve(key + "." + i + ".tmp"));
        }
    }
}
