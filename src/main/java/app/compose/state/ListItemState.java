/*
 * Holds one list row's data: its label, index, count and item list, plus an empty history list
 * created per instance. It also holds two Boolean holders, expanded and selected, which both start
 * at false.
 */
package app.compose.state;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.u_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemState {
    public final ArrayList<String> history;
    public final List<String> items;
    public final int index;
    public final int count;
    public final String label;
    public final Z_2<Boolean> expanded = u_2.x(Boolean.FALSE);
    public final Z_2<Boolean> selected = u_2.x(Boolean.FALSE);

    public ListItemState(String label, int index, int count, List items) {
        // Only label is null-checked, so a null items list is accepted and stored as given.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.items = items;
        this.index = index;
        this.count = count;
        this.history = new ArrayList();
    }
}
