// Stand-in for Jetpack Compose (runtime.changelist.Operations) under its minified name: the queued
// operations a (each with its object argument count b), their count b, and the object arguments e,
// of which f are in use.
package w0;

public class J {
    public Op[] a = new Op[16];
    public int b;
    public Object[] e = new Object[16];
    public int f;

    /** One queued operation: how many object arguments it takes. */
    public static class Op {
        public final int b;

        public Op(int objectCount) {
            this.b = objectCount;
        }
    }
}
