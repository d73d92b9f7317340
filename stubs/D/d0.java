package D;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's MutableOptionsBundle under its minified name: a use case's options. */
public final class d0 {

    public final Map<Object, Object> options = new HashMap<>();

    /** insertOption */
    public void p(Object option, Object value) {
        options.put(option, value);
    }
}
