package android.support.v4.media.session;

/**
 * The CPU usage reading under the name the dead-pixel test calls; the reading itself is e_2.cpuUsagePercent.
 */
public final class ProcessorUtils {

    private ProcessorUtils() {
    }

    /** The CPU usage now, in percent. */
    public static int readCpuMetric() {
        return e_2.cpuUsagePercent();
    }
}
