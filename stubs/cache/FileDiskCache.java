// Stand-in for Glide (not served) (load.engine.cache.DiskLruCacheWrapper), under the word name this
// app's code gives it: entries are files of one directory, named by their key.
package cache;

import java.io.File;

public final class FileDiskCache implements DiskCache {
    public final File directory;

    public FileDiskCache(File directory) {
        this.directory = directory;
    }

    private File fileOf(Object key) {
        return new File(directory, Integer.toHexString(String.valueOf(key).hashCode()));
    }

    @Override
    public File get(Object key) {
        File file = fileOf(key);
        return file.isFile() ? file : null;
    }

    @Override
    public void delete(Object key) {
        fileOf(key).delete();
    }

    @Override
    public void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
