// Stand-in for AndroidX Tracing (the API 29 trace helper) under its minified name: on API 29 and
// up the platform's Trace does the work.
package Z2;

import android.os.Trace;

public final class a_2 {
    private a_2() {
    }

    /** Whether tracing is on. */
    public static boolean a() {
        return Trace.isEnabled();
    }

    /** Writes counter name with value to the trace. */
    public static void b(int value, String name) {
        Trace.setCounter(name, value);
    }
}
