// Stand-in for Jetpack Compose.
package node;

public class f_2 {
    /** Takes the last node off a MutableVector used as a stack, null when there is none (or no stack). */
    public static H0.q_2 f(x0.e_2 stack) {
        if (stack == null || stack.z == 0) {
            return null;
        }
        H0.q_2 last = (H0.q_2) stack.x[--stack.z];
        stack.x[stack.z] = null;
        return last;
    }
}
