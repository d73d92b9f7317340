// Stand-in for kotlinx-coroutines (a channel-backed callback under its minified name): o sends an element on.
package kg;

public class f_2 {
    public final java.util.ArrayDeque<Object> sent = new java.util.ArrayDeque<>();

    public void o(Object element) {
        sent.add(element);
    }
}
