// Stand-in for Crashlytics' deferred analytics proxy under its minified name: the analytics event
// logger (a), the breadcrumb source (b) and the breadcrumb handlers registered so far (c).
package G2;

import java.util.ArrayList;

public final class f_2 {
    public Object a;
    public Object b;
    public final ArrayList<Object> c = new ArrayList<>();

    public f_2(Object logger, Object breadcrumbSource) {
        this.a = logger;
        this.b = breadcrumbSource;
    }
}
