package y6;

/**
 * Stand-in for CameraX's ImageCapture.Builder under its minified name (R8 merged builders, picked
 * by kind; the code builds kind 3). y holds the options, E() builds the use case.
 */
public final class c_2 {

    public final int kind;
    public final D.d0 y = new D.d0();

    public c_2(int kind) {
        this.kind = kind;
    }

    public B.G_2 E() {
        return new B.G_2();
    }
}
