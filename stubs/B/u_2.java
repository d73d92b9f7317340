package B;

/** Stand-in for CameraX's Preview.Builder under its minified name (R8 merged builders, by kind). */
public final class u_2 {

    public final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

    /** build */
    public T_2 a() {
        return new T_2();
    }
}
