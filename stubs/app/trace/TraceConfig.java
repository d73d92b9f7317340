package app.trace;

/** Stand-in for the library's trace switch: the level its trace sections are written at. */
public final class TraceConfig {
    public static int level;

    private TraceConfig() {
    }
}
