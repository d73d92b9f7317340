/*
 * Reads Android system properties by running the getprop executable as a child process, either one
 * key at a time or as a full dump copied into a file in the app's files directory. Each method
 * starts its own process, merges stderr into stdout and destroys the process in a finally block.
 * Failures are logged and become an empty string or a null file rather than being thrown.
 */
package in.dortavel.diagno.diagno.deviceinfo;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

@Keep
public class DiagnoSystemProperties {
    private static String TAG = "MyApp";

    private static String GETPROP_EXECUTABLE_PATH = "/system/bin/getprop";

    @Keep
    public static String read(String key) {
        Process process = null;
        BufferedReader bufferedReader = null;

        try {
            process = new ProcessBuilder()
                    .command(GETPROP_EXECUTABLE_PATH, key)
                    .redirectErrorStream(true)
                    .start();
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = bufferedReader.readLine();
            return line != null ? line : "";
        } catch (Exception e) {
            Log.e(TAG, "Failed to read System Property " + key, e);
            return "";
        } finally {
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            // The reader is closed before the child is destroyed, and nothing waits for the
            // child's exit code.
            if (process != null) process.destroy();
        }
    }

    /**
     * Copies in 4 KiB chunks until end of stream. The input is closed in every case; a write
     * failure deletes the partial file and is rethrown as an unchecked exception.
     */
    public static void writeStreamToFile(InputStream input, File file) {
        try {
            try (OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[4 * 1024];
                int read;

                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            }
        } catch (IOException e) {
            file.delete();
            throw new RuntimeException("Failed to write " + file, e);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Keep
    public static File saveToFile(Context context) {
        Process process = null;
        File finalFile = null;

        try {
            String parentFolder = context.getFilesDir().getPath();
            File dir = new File(parentFolder);

            // The results of mkdir and createNewFile are ignored. If either fails, opening the
            // output stream throws, and the catch below returns null.
            if (!dir.exists()) {
                dir.mkdir();
            }

            finalFile = new File(parentFolder, "abc.txt");
            if (!finalFile.exists()) {
                finalFile.createNewFile();
            }

            process = new ProcessBuilder()
                    .command(GETPROP_EXECUTABLE_PATH)
                    .redirectErrorStream(true)
                    .start();
            InputStream inputStream = process.getInputStream();
            // A write failure arrives here as a RuntimeException, and the catch below still
            // handles it because it catches Exception.
            DiagnoSystemProperties.writeStreamToFile(inputStream, finalFile);

            return finalFile;
        } catch (Exception e) {
            // no file is returned when creating or filling it failed
            Log.e(TAG, "Failed to save System Properties", e);
            finalFile = null;
        } finally {
            if (process != null) process.destroy();
        }

        return finalFile;
    }


}
