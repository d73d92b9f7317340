package android.os;

/**
 * Test stand-in for the platform usage manager that only OPlus builds have (the device, not rebuilt): the component
 * report query is counted, and the test gives the platform's answer, its broadcast.
 */
public final class OplusUsageManager {
    public static int queries;

    public static OplusUsageManager getOplusUsageManager() {
        return new OplusUsageManager();
    }

    public void triggerComponentInfoQuery() {
        queries++;
    }
}
