// Stand-in for Jetpack Compose (ui.graphics.drawscope.Fill) under its minified name: the draw style
// that fills a shape.
package Q0;

public final class f_2 {
    public static final f_2 b = new f_2();

    private f_2() {
    }
}
