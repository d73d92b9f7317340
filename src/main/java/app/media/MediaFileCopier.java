/*
 * Places one file or directory into the app's first external media directory under the same name,
 * replacing whatever is already there. The checks run in order: the source must exist, any
 * existing target must be deletable, then a directory source yields only a new directory while a
 * regular file is streamed across. Any failure, checked or unchecked, leaves the method as the
 * same Throwable through sneakyThrow.
 */
package app.media;

import android.content.Context;

import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;

public abstract class MediaFileCopier {
    public static final String separator = File.separator;

    // Copies the file, or creates the directory, inside the first external media directory.
    public static final File copyToExternalMedia(Context context, File file) {
        try {
            // Only the source's name is kept, so /data/x/a.jpg with media directory M becomes
            // M/a.jpg. The array must have at least one entry, or indexing throws.
            String directoryPath = context.getExternalMediaDirs()[0] + separator;
            String destinationPath = directoryPath + file.getName();
            File target = new File(destinationPath);
            if (!file.exists()) {
                throw new NoSuchFileException(file, null, "The source file doesn't exist.");
            }
            if (target.exists() && !target.delete()) {
                throw new FileAlreadyExistsException(file, target,
                        "Tried to overwrite the destination, but failed to delete it.");
            }
            // The directory's contents are not copied; only the target directory itself is
            // created.
            if (file.isDirectory()) {
                if (!target.mkdirs()) {
                    throw new FileSystemException(file, target, "Failed to create target directory.");
                }
                return target;
            }
            File parentFile = target.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            try (FileInputStream input = new FileInputStream(file);
                 FileOutputStream output = new FileOutputStream(target)) {
                // Copies in 8192-byte chunks. Try-with-resources closes both streams even when the
                // copy throws.
                ByteStreamsKt.copyTo(input, output, 8192);
            }
            return target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
