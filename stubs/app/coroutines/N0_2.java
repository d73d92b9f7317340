// Stand-in for Jetpack Compose (material3): Shapes under its minified name; a to e are the extra
// small to extra large shapes (rounded corners of 4, 8, 12, 16 and 28 dp).
package app.coroutines;

public final class N0_2 {
    public final m0.d_2 a;
    public final m0.d_2 b;
    public final m0.d_2 c;
    public final m0.d_2 d;
    public final m0.d_2 e;

    public N0_2() {
        this.a = m0.e_2.a(4f);
        this.b = m0.e_2.a(8f);
        this.c = m0.e_2.a(12f);
        this.d = m0.e_2.a(16f);
        this.e = m0.e_2.a(28f);
    }
}
