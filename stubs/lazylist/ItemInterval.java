// Stand-in for Jetpack Compose (foundation.lazy LazyListInterval), under the word name this app's
// code gives it: one run of lazy-list items, with what gives each item's content type (or key)
// and the composable content of item i.
package lazylist;

public final class ItemInterval {
    public final Object type;
    public final Object item;

    public ItemInterval(Object type, Object item) {
        this.type = type;
        this.item = item;
    }
}
