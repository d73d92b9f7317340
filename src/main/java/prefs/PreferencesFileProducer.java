package prefs;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Gives the file of a preferences data store from the producer it wraps; SwitchLambda kind 7
 * checks that its extension is preferences_pb.
 */
public final class PreferencesFileProducer implements Function0<File> {
    private final Function0<File> produceFile;

    public PreferencesFileProducer(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }

    @Override
    public File invoke() {
        return produceFile.invoke();
    }
}
