// Stand-in for the iterator R8 placed under this Compose runtime name: it walks the match sequence
// (io.walk.FileWalkSequence kind 5), yielding the ranges of the input between the matches that the
// match function finds.
package androidx.compose.runtime;

import java.util.Iterator;
import java.util.NoSuchElementException;

import io.walk.FileWalkSequence;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public class c1_2 implements Iterator<IntRange> {
    private final CharSequence input;
    private final Function2 nextMatch;
    /** Where the next range starts; -1 once the last range has been handed out. */
    private int start;
    /** Where the next search starts: after an empty match it moves one further. */
    private int searchFrom;

    public c1_2(Object p0) {
        FileWalkSequence sequence = (FileWalkSequence) p0;
        this.input = (CharSequence) sequence.source;
        this.nextMatch = (Function2) sequence.operator;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public IntRange next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        Pair match = searchFrom > input.length() ? null : (Pair) nextMatch.invoke(input, searchFrom);
        IntRange range;
        if (match == null) {
            range = new IntRange(start, input.length() - 1);
            start = -1;
        } else {
            int index = (Integer) match.getFirst();
            int length = (Integer) match.getSecond();
            range = new IntRange(start, index - 1);
            start = index + length;
            searchFrom = start + (length == 0 ? 1 : 0);
        }
        return range;
    }
}
