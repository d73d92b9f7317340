package app.io;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a crash session's metadata as JSON files in the session's directory: the user id
 * ("user-data") and the custom keys ("keys", or "internal-keys" for the SDK's own).
 */
public final class MetadataStore {
    public final File sessionsDir;

    public MetadataStore(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    public final void writeUserData(String sessionId, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId == null ? JSONObject.NULL : userId);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        write(sessionId, "user-data", json.toString());
    }

    public final void writeKeyData(String sessionId, Map<String, String> keys, boolean internal) {
        write(sessionId, internal ? "internal-keys" : "keys", new JSONObject(keys).toString());
    }

    private void write(String sessionId, String name, String text) {
        File dir = new File(this.sessionsDir, sessionId);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            // A failed write leaves the previous file; the metadata is best effort.
            Log.w("MetadataStore", "Could not write " + name + " for session " + sessionId, e);
        }
    }
}
