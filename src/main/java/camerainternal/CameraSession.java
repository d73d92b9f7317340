package camerainternal;

import android.util.Log;

import java.util.LinkedHashMap;

import camera.UseCaseState;

/** A camera session: its current use case, the states of its use cases, and change notification. */
public final class CameraSession {
    private static final String TAG = "CameraSession";

    public ConsentDialogState consentState;
    public final UseCaseManager useCaseManager = new UseCaseManager();
    public Runnable onChanged;

    /** The key a use case is stored under: its name and its identity. */
    public static String toKey(ConsentDialogState state) {
        return state.name + state.hashCode();
    }

    public void log(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    /** Tells the session's owner that the use case states changed. */
    public void notifyChanged() {
        Runnable callback = onChanged;
        if (callback != null) {
            callback.run();
        }
    }

    /** Use case states by key. */
    public static final class UseCaseManager {
        public final LinkedHashMap<String, UseCaseState> states = new LinkedHashMap<>();

        /** Whether the use case stored under the key is attached to the session. */
        public Boolean resolve(String key) {
            UseCaseState state = states.get(key);
            return state != null && state.attached;
        }
    }
}
