// Stand-in for kotlinx-coroutines (ProducerScope of a callbackFlow, under its minified name): o offers an element to
// the flow's channel (trySend); the elements wait in order until collected.
package kg;

public class b_2 {
    public final java.util.ArrayDeque<Object> sent = new java.util.ArrayDeque<>();

    public Object o(Object element) {
        sent.add(element);
        return kotlin.Unit.INSTANCE;
    }
}
