// Opens ExtendedFloatingActionButton's package-private collapsed size and padding to the size
// callbacks R8 merged into the app (the library reads them from its own package).
package com.google.android.material.floatingactionbutton;

public final class FabSizes {
    private FabSizes() {
    }

    public static int getCollapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int getCollapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }
}
