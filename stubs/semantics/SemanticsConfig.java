// Stand-in for Jetpack Compose (ui.semantics): SemanticsConfiguration under the name this app's
// code gives it: the properties written to an element, by key.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsPropertyKey;

public class SemanticsConfig implements SemanticsPropertyReceiver {
    public final Map<Object, Object> props = new LinkedHashMap<>();

    @Override
    public void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }
}
