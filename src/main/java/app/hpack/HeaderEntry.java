package app.hpack;

import okio.ByteString;

/**
 * One HTTP/2 header field as the HPACK tables hold it. Its table size is the name and value lengths plus 32, as
 * HPACK counts it.
 */
public final class HeaderEntry {
    /** Names starting with this are pseudo-headers, written without indexing. */
    public static final ByteString unindexedPrefix = ByteString.encodeUtf8(":");
    /** The one pseudo-header that is still indexed. */
    public static final ByteString alwaysIndexedName = ByteString.encodeUtf8(":authority");

    public final ByteString name;
    public final ByteString value;
    public final int size;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        this.size = name.size() + 32 + value.size();
    }

    public HeaderEntry(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }
}
