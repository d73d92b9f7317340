package app.lang;

/** Stand-in for the signal value that carries nothing (Kotlin's Unit as a channel element). */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
