// Stand-in for Jetpack Compose.
// Preview animation clock under its minified name: the animations it tracks, by kind.
package D1;

import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
    public final Map<Object, Object> b = new LinkedHashMap<>();
    public final Map<Object, Object> c = new LinkedHashMap<>();
    public final Map<Object, Object> d = new LinkedHashMap<>();
    public final Map<Object, Object> e = new LinkedHashMap<>();
}
