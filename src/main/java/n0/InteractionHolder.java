/*
 * Holds an interaction source and an int state, starting at 0, that EventCollector branch 0 sets
 * to a bitmask.
 */
package n0;

public final class InteractionHolder {
    public final e0.i_2 source;
    public final androidx.compose.runtime.O0_2 flagsState;

    public InteractionHolder(e0.i_2 interactionSource) {
        this.source = interactionSource;
        this.flagsState = androidx.compose.runtime.u_2.u(0);
    }
}
