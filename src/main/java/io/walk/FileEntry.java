/*
 * Base for walk entries: a fixed file plus nextFile, which yields the next file or null when the
 * entry is finished.
 */
package io.walk;

import java.io.File;

public abstract class FileEntry {
    public final File file;

    public abstract File nextFile();

    public FileEntry(File file) {
        this.file = file;
    }
}
