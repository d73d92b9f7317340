package sensors.light;

/**
 * Holder of the light-sensor result rows; FunctionDispatcher kinds 5, 19 and 20 (its no-op result callbacks) read only
 * its stability flag.
 */
public final class DefectStatusViewHolder {
    public static final int stableFlag = 0;
}
