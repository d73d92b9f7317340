// Stand-in for Jetpack Compose.
package node;

public class r0_2 {
    public final Placement x = new Placement();

    /** c the block that places the layer, or null when there is none. */
    public static class Placement {
        public kotlin.jvm.functions.Function1 block;

        public kotlin.jvm.functions.Function1 c() {
            return block;
        }
    }
}
