package common;

/**
 * Two values read back by position; the volume test keeps whether a key code is volume up
 * (first) and volume down (second) in one.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
