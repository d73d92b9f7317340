// Opens AppCompat SearchView's package-private text handling to the text watcher R8 merged into
// the app (SearchTextWatcher kind 1; the library calls it from its own package).
package androidx.appcompat.widget;

public final class SearchViewBridge {
    private SearchViewBridge() {
    }

    public static void onTextChanged(SearchView view, CharSequence text) {
        view.onTextChanged(text);
    }
}
