// Stand-in for Jetpack Compose (ui.semantics.SemanticsPropertiesKt's delegated properties), under
// the name this app's code gives it: the properties by index, as the app's settings read entry 20
// (selected) and 23 (toggleableState).
package app.semantics;

import app.functions.PropertyKey;

public final class SemanticsKeys {
    public static final PropertyKey[] properties = new PropertyKey[24];

    static {
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new PropertyKey("property" + i);
        }
        properties[20] = new PropertyKey("selected");
        properties[23] = new PropertyKey("toggleableState");
    }

    private SemanticsKeys() {
    }
}
