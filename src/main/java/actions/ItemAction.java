package actions;

import java.util.ArrayList;

import lambdas.SelectionCallback;

/**
 * The selection callback the end-test screen hands its defect list (kind 21, target the
 * EndTestFragment): the ids picked under a side's title and that side's part type. The list shows
 * a side's action icon only for a non-empty parts list, and DefectAdapter builds none, so no
 * selection reaches the screen yet and nothing is done with one.
 */
public final class ItemAction implements SelectionCallback {
    public final int kind;
    public final Object target;

    public ItemAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(ArrayList<String> selected, String partType) {
    }
}
