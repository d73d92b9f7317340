/*
 * Stores crash events as UTF-8 JSON files, one per event, in per-session directories reached
 * through a CrashFileStore. persistEvent serializes an event, names its file from a per-instance
 * counter, writes it, and then trims that session's directory down to the event limit read from
 * the settings. listEventFiles and listSessionIds read the store's directories back in a fixed
 * order. readFile, writeFile and deleteFiles are the static file helpers the rest of the class
 * builds on.
 */
package crash.events;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.cec.screens.ParcelListHelper;

import sorting.FileComparator;

import files.DirectoryProvider;
import files.FileFilter;

import android.util.Log;

import reports.CrashEvent;

import serialization.EventSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventCache {
    public static final int maxEvents = 15;
    public static final EventSerializer serializer = new EventSerializer();
    public static final FileComparator fileComparator = new FileComparator(6);
    public static final FileFilter fileFilter = new FileFilter(2);
    public final CrashFileStore fileStore;
    public final DiagnoCallbackPresenter settings;
    public final DirectoryProvider directories;
    /**
     * Numbers event files per cache instance. It starts at 0 and is atomic, so concurrent
     * persistEvent calls each get a distinct value.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public SessionEventCache(CrashFileStore store, DiagnoCallbackPresenter settings, DirectoryProvider directories) {
        this.fileStore = store;
        this.settings = settings;
        this.directories = directories;
    }

    /**
     * The boolean result of each delete is not checked, so a file that cannot be removed is
     * skipped silently.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read reports no more bytes, then decodes everything at once as
     * UTF-8, so a multi-byte character split across chunks is still decoded correctly. An empty
     * file yields an empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] bytes = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(bytes)) > 0) {
                out.write(bytes, 0, read);
            }
            return new String(out.toByteArray(), utf8Charset);
        }
    }

    /**
     * FileOutputStream opens without append, so any existing content of the file is replaced by
     * the text.
     */
    public static void writeFile(File file, String text) throws IOException {
        try (OutputStreamWriter writer =
                new OutputStreamWriter(new FileOutputStream(file), utf8Charset)) {
            writer.write(text);
        }
    }

    /**
     * Files from the open and closed session directories are merged and sorted together first. The
     * event directory's files are sorted on their own and appended after them, so they always come
     * last whatever the comparator says.
     */
    public final ArrayList listEventFiles() {
        ArrayList paths = new ArrayList();
        CrashFileStore store = this.fileStore;
        paths.addAll(CrashFileStore.toList(((File) store.openSessionDir).listFiles()));
        paths.addAll(CrashFileStore.toList(((File) store.closedSessionDir).listFiles()));
        FileComparator comparator = fileComparator;
        Collections.sort(paths, comparator);
        List<File> sessionPaths = CrashFileStore.toList(((File) store.eventDir).listFiles());
        Collections.sort(sessionPaths, comparator);
        paths.addAll(sessionPaths);
        return paths;
    }

    public final NavigableSet listSessionIds() {
        // TreeSet drops duplicate names and sorts them in natural string order, and descendingSet
        // reverses that order. For example "a", "c", "b" come back as c, b, a.
        return new TreeSet(CrashFileStore.toList(((File) this.fileStore.sessionDir).list())).descendingSet();
    }

    public final void persistEvent(CrashEvent crashEvent, String sessionId, boolean flagged) {
        CrashFileStore crashFileStore = this.fileStore;
        // The trim limit comes from the live settings, not from the static maxEvents constant.
        int maxEventCount = this.settings.getSettings().sessionLimits.maxEvents;
        String eventJson = EventSerializer.encoder.encode(crashEvent);
        Object[] formatArgs = new Object[1];
        // The counter is padded to ten digits, so 42 becomes "0000000042". This keeps file names
        // in numeric order when they are compared as strings.
        formatArgs[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
        String fileName = ParcelListHelper.buildFileName("event", String.format(Locale.US, "%010d", formatArgs), flagged ? "_" : "");
        // A failed write is only logged; the method still goes on to trim the session directory.
        try {
            writeFile(crashFileStore.eventFile(sessionId, fileName), eventJson);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FileFilter fileFilter = new FileFilter(3);
        File sessionDir = new File((File) crashFileStore.sessionDir, sessionId);
        // mkdirs makes sure the directory exists before it is listed.
        sessionDir.mkdirs();
        List<File> eventFiles = CrashFileStore.toList(sessionDir.listFiles(fileFilter));
        // The trim loop deletes from the front of this sorted list, so comparator 7 decides which
        // files are dropped first.
        Collections.sort(eventFiles, new FileComparator(7));
        int remaining = eventFiles.size();
        // Trim the session's event files down to the configured maximum
        for (File file : eventFiles) {
            // With 18 files and a limit of 15, the first three files in sorted order are deleted,
            // and the loop returns once remaining reaches 15.
            if (remaining <= maxEventCount) {
                return;
            }
            CrashFileStore.deleteFile(file);
            remaining--;
        }
    }
}
