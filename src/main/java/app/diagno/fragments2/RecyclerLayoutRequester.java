/*
 * Runnable that asks its RecyclerView for a new layout pass. Both kinds do the same, and
 * ResultsPanelAction runs it as the end action of a fade animation.
 */
package app.diagno.fragments2;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutRequester implements Runnable {

    public RecyclerLayoutRequester(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.recyclerView.requestLayout();
                return;
            default:
                this.recyclerView.requestLayout();
                return;
        }
    }
    public final RecyclerView recyclerView;
    public final int kind;
}
