/*
 * Directory node for a top-down walk. It returns the directory itself first, then each child in
 * listing order, and lists the children lazily on the second call.
 */
package io.walk;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class TopDownWalkNode extends WalkNode {
    public boolean visited;
    public File[] children;
    public int childIndex;

    @Override
    // io.walk.FileEntry
    public File nextFile() {
        if (!this.visited) {
            this.visited = true;
            return this.file;
        }
        File[] fileArr = this.children;
        // All children have been handed out, so the node is finished.
        if (fileArr != null && this.childIndex >= fileArr.length) {
            return null;
        }
        if (fileArr == null) {
            File[] listFiles = this.file.listFiles();
            this.children = listFiles;
            // listFiles returns null when the directory cannot be listed. The node then ends right
            // after yielding itself, and an empty listing ends it the same way.
            if (listFiles == null) {
                return null;
            }
            if (listFiles.length == 0) {
                return null;
            }
        }
        File[] fileArr2 = this.children;
        Intrinsics.checkNotNull(fileArr2);
        // With children [a, b], successive calls return the directory, a, b, then null.
        int i2 = this.childIndex;
        this.childIndex = i2 + 1;
        return fileArr2[i2];
    }

    public TopDownWalkNode(File file) {
        super(file);
    }
}
