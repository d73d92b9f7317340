/*
 * Acts as one click listener for three kinds of control, chosen by kind. Kind 0 is a group-test
 * row that asks for one test again, kind 1 a DefectAdapter item that reports its selected parts,
 * and the default a colour button in IxdaTraFragment that acts as one choice in a group. The three
 * Object fields carry each kind's target, second value and payload, and each branch casts them to
 * its own types.
 */
package app.diagno.bridge;

import android.widget.Button;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import app.ixdatra.ui.IxdaTraFragment;
import kotlin.collections.CollectionsKt;
import lambdas.SelectionCallback;
import app.pdd2.DefectAdapter;

public final class ClickActionListener implements android.view.View.OnClickListener {

    /**
     * Must match the runtime types of the other fields: 0 needs a BaseGroupViewModel, a
     * BaseTestViewModel and an AutomaticGroupAdapter, 1 needs a DefectAdapter, an ArrayList and a
     * String, and otherwise the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object payload;

    public ClickActionListener(Object target, Object second, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                BaseGroupViewModel viewModel = (BaseGroupViewModel) target;
                String[] ids = new String[]{((BaseTestViewModel) second).getId()};
                AutomaticGroupAdapter adapter = (AutomaticGroupAdapter) payload;
                // Builds a one-entry map from the group id to a list that holds only this test's
                // id, so the listener gets exactly one group and one test.
                java.util.Map<String, java.util.List<String>> selection = new java.util.LinkedHashMap<>();
                selection.put(viewModel.getId(), CollectionsKt.listOf(ids));
                // Clears the group's all-completed flag before the adapter's listener runs, so the
                // listener sees the group as not completed.
                viewModel.setAllCompleted(false);
                adapter.clickListener.invoke(selection);
                break;
            }
            case 1: {
                DefectAdapter adapter = (DefectAdapter) target;
                java.util.ArrayList<String> selected = (java.util.ArrayList<String>) second;
                String partType = (String) payload;
                SelectionCallback callback = adapter.pendingItem;
                // pendingItem may be unset, and then the click does nothing.
                if (callback != null) {
                    callback.invoke(selected, partType);
                }
                break;
            }
            default: {
                IxdaTraFragment fragment = (IxdaTraFragment) target;
                android.widget.Button button = (android.widget.Button) second;
                String color = (String) payload;
                java.util.List<Button> buttons = fragment.colorButtons;
                int i = 0;
                int size = buttons.size();
                // Deselects every button first, the clicked one included, so exactly one button is
                // selected once the click is handled.
                while (i < size) {
                    Object o = buttons.get(i);
                    i++;
                    Button b = (Button) o;
                    b.setSelected(false);
                    fragment.updateButtonTextColor(b, false);
                }
                button.setSelected(true);
                // The stored colour comes from the payload captured at construction, not from the
                // button itself.
                fragment.selectedColor = color;
                fragment.updateButtonTextColor(button, true);
                break;
            }
        }
    }
}
