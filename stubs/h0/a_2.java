// Stand-in for Jetpack Compose (foundation's inline-class helpers) under its minified name: a
// throws the IllegalArgumentException a failed requirement reports.
package h0;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
