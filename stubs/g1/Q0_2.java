// Stand-in for Jetpack Compose (ui.platform): ViewConfiguration under its minified name: a() the
// double-tap timeout, b() the long-press timeout, d() the double-tap minimum time (ms), f() the touch slop.
package g1;

public interface Q0_2 {
    long a();

    long b();

    long d();

    float f();
}
