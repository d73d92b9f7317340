// Stand-in for Crashlytics' DataTransport report sender under its minified name: holds the transform
// that reports are encoded with before they are sent.
package f6;

public final class a_2 {
    public static final c6.a_2 b = c6.a_2.a;

    private a_2() {
    }
}
