package app.io;

/**
 * Stand-in for the crash-reporting service's rollout assignment encoder (RolloutParser registers
 * INSTANCE for its types).
 */
public final class RolloutAssignmentEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    private RolloutAssignmentEncoder() {
    }
}
