package iterators;

import io.walk.FileWalkSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterates a generated sequence: the first value comes from the sequence's source function, each
 * later one from its operator applied to the one before; a null value ends the sequence.
 */
public final class MatchIterator implements Iterator, KMappedMarker {
    public final FileWalkSequence sequence;
    /** -2 before the first value, -1 next value not yet made, 0 ended, 1 value ready. */
    private int state = -2;
    private Object value;

    public MatchIterator(FileWalkSequence sequence) {
        this.sequence = sequence;
    }

    private void advance() {
        if (state == -2) {
            value = ((Function0) sequence.source).invoke();
        } else {
            value = ((Function1) sequence.operator).invoke(value);
        }
        state = value == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state < 0) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        state = -1;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
