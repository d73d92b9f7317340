// Opens Material SearchView's package-private clear button to the text watcher R8 merged into the
// app (SearchTextWatcher kind 2; the library reads it from its own package).
package com.google.android.material.search;

import android.widget.ImageButton;

public final class SearchViewBridge {
    private SearchViewBridge() {
    }

    public static ImageButton clearButton(SearchView view) {
        return view.clearButton;
    }
}
