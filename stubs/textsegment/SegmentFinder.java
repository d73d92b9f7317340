// Stand-in for Jetpack Compose (ui-text, android.selection) SegmentFinder: the boundaries of the
// text segments (words, graphemes) around an index; -1 when there is none.
package textsegment;

public interface SegmentFinder {
    int previousStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
