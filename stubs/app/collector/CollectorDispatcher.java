package app.collector;

import encoding.Transformer;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase Sessions' event logger callbacks under the name the code uses. Kind 0 is the
 * transformer that encodes a SessionRecord to its JSON bytes; kind 9 the schedule callback, which
 * ignores the outcome.
 */
public final class CollectorDispatcher implements Transformer {
    public final int kind;
    public final Object target;

    public CollectorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CollectorDispatcher(int kind) {
        this(kind, null);
    }

    @Override
    public Object apply(Object obj) {
        return ((SessionRecord) obj).json.getBytes(StandardCharsets.UTF_8);
    }

    /** The schedule callback: a failure to send is dropped. */
    public void onSchedule(Exception error) {
    }
}
