package app.transport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for datatransport's EventInternal.Builder: an event's payload and metadata, built into a record. */
public final class EventRecordBuilder {

    /** Stand-in for datatransport's EventInternal: one stored event. */
    public static final class Record {
        public final byte[] payload;
        public final Map<String, String> metadata;

        public Record(byte[] payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
        }

        public EventRecordBuilder toBuilder() {
            EventRecordBuilder builder = new EventRecordBuilder(payload);
            builder.metadata.putAll(metadata);
            return builder;
        }
    }

    private final byte[] payload;
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public EventRecordBuilder(byte[] payload) {
        this.payload = payload;
    }

    public EventRecordBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    /**
     * Checks no fields, unlike datatransport's builder, which throws when a required one is unset.
     */
    public Record build() {
        return new Record(payload, metadata);
    }
}
