/*
 * Holds the nextRequestWaitMillis value read from a JSON response, with equality and hashing on
 * that single long.
 */
package app.diagno.logging;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

import text.StringOutline;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Reads one JSON object, skips unknown keys, and returns as soon as nextRequestWaitMillis is
     * found, accepting a number or a numeric string, so {"a":1,"nextRequestWaitMillis":"30000"}
     * gives 30000. A missing field throws IOException and a non-numeric string throws
     * NumberFormatException. The finally block closes the JsonReader, and with it the passed
     * reader, on every path.
     */
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (!jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    jsonReader.skipValue();
                } else {
                    if (jsonReader.peek() != JsonToken.STRING) {
                        return new LogResponse(jsonReader.nextLong());
                    }
                    return new LogResponse(Long.parseLong(jsonReader.nextString()));
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long millis = this.nextRequestWaitMillis;
        // Folds the long's two halves by XOR and mixes in 1000003, so 0 hashes to 1000003.
        return 1000003 ^ ((int) (millis ^ (millis >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return StringOutline.appendAndBuild(this.nextRequestWaitMillis, "}", builder);
    }
}
