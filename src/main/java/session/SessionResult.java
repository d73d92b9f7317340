package session;

/**
 * A result that carries a code and its value: code 1 wraps a cache entry read back after its edit
 * was committed.
 */
public final class SessionResult {
    public final int code;
    public final Object value;

    public SessionResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
