package androidx.core.widget;

/**
 * Stand-in for AutoScrollHelper's clamped scroller under its minified name: its start (e), last
 * delta time (f) and stop time (g, -1 while running), the ramp-down length (i), its value when
 * stopped (h), the target velocity (d); a(time) is the ramped value at a time.
 */
public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g = -1;
    public float h;
    public int i;
    public int rampUp;

    /** Ramps up from the start over rampUp ms, then down from the stop over i ms. */
    public float a(long currentTime) {
        if (currentTime < e) {
            return 0.0f;
        }
        if (g < 0 || currentTime < g) {
            float elapsed = currentTime - e;
            return 0.5f * Math.max(0.0f, Math.min(1.0f, rampUp == 0 ? 1.0f : elapsed / rampUp));
        }
        long stopped = currentTime - g;
        return (1.0f - h) + h * Math.max(0.0f, Math.min(1.0f, i == 0 ? 1.0f : stopped / (float) i));
    }
}
