/*
 * Directory node for a bottom-up walk. It hands out each child of its directory first and the
 * directory itself last. The children are listed lazily on the first call, and null is returned
 * once everything has been handed out.
 */
package io.walk;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class BottomUpWalkNode extends WalkNode {
    public boolean visitedSelf;
    public File[] children;
    public int childIndex;
    /**
     * Set when listFiles returned null, so listing is not retried and only the directory itself is
     * then returned.
     */
    public boolean listFailed;

    @Override
    // io.walk.FileEntry
    public File nextFile() {
        int i;
        if (!this.listFailed && this.children == null) {
            File[] listFiles = this.file.listFiles();
            this.children = listFiles;
            if (listFiles == null) {
                this.listFailed = true;
            }
        }
        File[] fileArr = this.children;
        // With 3 children, calls one to three return them, the fourth returns the directory and
        // every later call returns null.
        if (fileArr != null && (i = this.childIndex) < fileArr.length) {
            Intrinsics.checkNotNull(fileArr);
            this.childIndex = i + 1;
            return fileArr[i];
        }
        if (this.visitedSelf) {
            return null;
        }
        this.visitedSelf = true;
        return this.file;
    }

    public BottomUpWalkNode(File file) {
        super(file);
    }
}
