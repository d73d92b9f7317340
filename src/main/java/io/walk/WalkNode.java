/*
 * Common base type for the directory nodes that createNode builds; it adds nothing to FileEntry.
 */
package io.walk;

import java.io.File;

public abstract class WalkNode extends FileEntry {
    public WalkNode(File file) {
        super(file);
    }
}
