package sheet;

import drag.DragHelper;

/**
 * Stand-in for the package-private parts of Material's BottomSheetBehavior that its merged settle
 * runnable reads (app.diagno.actions.TaskRunner kind 21): the drag helper (A0), the state (z0, 2
 * while settling) and M(state), which sets the state it settled to.
 */
public class BottomSheetBehavior {
    public DragHelper A0;
    public int z0;

    public void M(int state) {
        z0 = state;
    }
}
