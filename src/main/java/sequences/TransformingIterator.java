/*
 * The constructor takes the mapping sequence's source iterator and operator once, so each new
 * iterator walks the source afresh. hasNext passes straight through, and next applies the
 * transformer lazily, to one element per call.
 */
package sequences;

import io.walk.FileWalkSequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/** Iterates a mapping sequence: each element of the source, passed through the transformer. */
public final class TransformingIterator implements Iterator, KMappedMarker {
    public final Iterator source;
    public final Function1 transformer;

    public TransformingIterator(FileWalkSequence sequence) {
        this.source = ((Sequence) sequence.source).iterator();
        this.transformer = (Function1) sequence.operator;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transformer.invoke(source.next());
    }

    @Override
    public void remove() {
        // Removal is refused because the mapped elements have no backing collection to remove them
        // from.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
