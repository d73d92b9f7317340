package io.walk;

import java.io.File;

/** The walk's entry for a path that is a plain file: it gives that one file, once. */
public final class AsyncHandler extends FileEntry {
    public boolean visited;

    public AsyncHandler(File file) {
        super(file);
    }

    @Override
    public File nextFile() {
        if (visited) {
            return null;
        }
        visited = true;
        return this.file;
    }
}
