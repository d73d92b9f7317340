// Stand-in for Jetpack Compose (runtime): the consumer a set's forEach hands its elements to; y takes one element.
package androidx.compose.runtime;

public class t_2 {
    public final java.util.List<Object> received = new java.util.ArrayList<>();

    public void y(Object element) {
        received.add(element);
    }
}
