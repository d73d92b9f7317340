package app.flow;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A data store kept in one file. produceFile gives the file; activeFiles holds the absolute paths
 * of every open store, so that two stores never share a file (SwitchLambda kind 1 checks it).
 */
public final class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Function0<File> produceFile;

    public FileDataStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }
}
