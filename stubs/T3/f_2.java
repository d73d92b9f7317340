// Stand-in for Lottie (parser value parsers under their minified name): y integers, z floats, A colors, C points.
package T3;

public final class f_2 {
    public static final f_2 y = new f_2(0);
    public static final f_2 z = new f_2(1);
    public static final f_2 A = new f_2(2);
    public static final f_2 C = new f_2(3);

    /** Which value the parser reads. */
    public final int kind;

    private f_2(int kind) {
        this.kind = kind;
    }
}
