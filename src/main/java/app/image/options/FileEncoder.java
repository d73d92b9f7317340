/*
 * Contract for writing a data object into a File under Options2 settings, reporting the outcome as
 * a boolean.
 */
package app.image.options;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options2 options);
}
