// Stand-in for Jetpack Compose (constraintlayout-compose State) under its minified name: b(id) gives the
// constraint reference of an id, made on first use; a reference holds its measurable f0 and its widget
// g0, whose companion i0 is the measurable too. Nothing is laid out.
package N1;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    public static final class Widget {
        public Object i0;
    }

    public static final class Reference {
        public final String key;
        public Object f0;
        public Widget g0 = new Widget();

        public Reference(String key) {
            this.key = key;
        }
    }

    private final Map<String, Reference> references = new HashMap<>();

    public Reference b(String id) {
        Reference reference = references.get(id);
        if (reference == null) {
            reference = new Reference(id);
            references.put(id, reference);
        }
        return reference;
    }
}
