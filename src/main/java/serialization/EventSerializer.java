package serialization;

import com.google.gson.Gson;

/** Writes crash events as the JSON text of their files. */
public final class EventSerializer {
    public static final Encoder encoder = new Encoder();

    /** JSON encoding of one event. */
    public static final class Encoder {
        private final Gson gson = new Gson();

        public String encode(Object event) {
            return gson.toJson(event);
        }
    }
}
