// Stand-in for Jetpack Compose.
package node;

public class O_2 extends N_2 {
    /** The measure result: a its alignment lines, b places the children. */
    public static class Result {
        public final java.util.Map alignmentLines = new java.util.HashMap();
        public kotlin.jvm.functions.Function0 placeChildren;

        public java.util.Map a() {
            return alignmentLines;
        }

        public void b() {
            if (placeChildren != null) {
                placeChildren.invoke();
            }
        }
    }

    /** The last measure result. */
    public Result measureResult = new Result();

    public Result v0() {
        return measureResult;
    }
    public q1.x_2 b;
    public float d(int p0) {
        return 0f;
    }
    public float e(int p0) {
        return 0f;
    }
    public long Z;
}
