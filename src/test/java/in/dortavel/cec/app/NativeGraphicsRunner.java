package in.dortavel.cec.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric for tests with native graphics. Robolectric takes the first "fonts/" folder on the class path
 * for the system fonts; the app's own package "fonts" puts one in target/classes, ahead of the native
 * runtime's jar, and holds no font. So this copies the runtime's fonts into target/test-classes/fonts,
 * which comes first, before the first sandbox starts.
 */
public class NativeGraphicsRunner extends RobolectricTestRunner {
    static {
        try {
            File into = new File(new File(NativeGraphicsRunner.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "fonts");
            Enumeration<URL> folders = NativeGraphicsRunner.class.getClassLoader().getResources("fonts/");
            while (folders.hasMoreElements()) {
                URL folder = folders.nextElement();
                if (!folder.getProtocol().equals("jar")) continue;
                JarFile jar = ((JarURLConnection) folder.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    JarEntry entry = entries.nextElement();
                    File file = new File(into.getParentFile(), entry.getName());
                    if (!entry.getName().startsWith("fonts/") || entry.isDirectory() || file.length() == entry.getSize()) continue;
                    file.getParentFile().mkdirs();
                    try (InputStream in = jar.getInputStream(entry)) {
                        Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                break;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public NativeGraphicsRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
