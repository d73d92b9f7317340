/*
 * Zero-argument callback acting on a TestListFragment by kind: 0 saves the session, 1 clears
 * activeDialog, 2 and 3 call clearPendingDialog, 4 toggles the failed-tests section, and any other
 * kind toggles the passed-tests section. Each toggle flips a fragment flag, updates the matching
 * ItemsAdapter, and fades its RecyclerView to full opacity.
 */
package app.diagno.fragments2;

import androidx.recyclerview.widget.RecyclerView;

import app.defect.adapter.ItemsAdapter;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResultsPanelAction implements Function0 {

    public ResultsPanelAction(TestListFragment testListFragment, int kind) {
        this.kind = kind;
        this.fragment = testListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.saveSession();
                return Unit.INSTANCE;
            case 1:
                // PopupQueueRunnable installs this kind as the sheet's dismiss callback, so the
                // next drain of the queue creates a new sheet.
                this.fragment.activeDialog = null;
                return Unit.INSTANCE;
            case 2:
                this.fragment.clearPendingDialog();
                return Unit.INSTANCE;
            case 3:
                this.fragment.clearPendingDialog();
                return Unit.INSTANCE;
            case 4: {
                // Toggle the failed tests section
                TestListFragment testListFragment2 = this.fragment;
                // isCameraReady serves as the failed section's expanded flag here.
                boolean expanded = !testListFragment2.isCameraReady;
                testListFragment2.isCameraReady = expanded;
                ItemsAdapter itemsAdapter = testListFragment2.failedTestsAdapter;
                // Item rows are refreshed only when the adapter's state actually differs, so a
                // call that matches the current state skips the range update.
                if (itemsAdapter.expanded != expanded) {
                    itemsAdapter.expanded = expanded;
                    if (!((Collection) itemsAdapter.items).isEmpty()) {
                        int size = ((List) itemsAdapter.items).size();
                        // Row 0 is left out of the range and refreshed below, so the items sit at
                        // positions 1 to size; with 3 items, rows 1, 2 and 3 are updated.
                        itemsAdapter.notifyItemRangeChanged(1, size);
                    }
                }
                // The first row is refreshed on every toggle, even when the adapter's state was
                // unchanged.
                itemsAdapter.notifyItemChanged(0);
                RecyclerView recyclerView = testListFragment2.failedTestsList;
                if (recyclerView != null) {
                    // The fade lasts 200 milliseconds, and afterwards RecyclerLayoutRequester
                    // requests a layout so the resized list is measured again.
                    recyclerView.animate().setDuration(200).alpha(1.0f).withEndAction(new RecyclerLayoutRequester(recyclerView, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Toggle the passed tests section
                TestListFragment testListFragment3 = this.fragment;
                // isTestsStarted serves as the passed section's expanded flag here.
                boolean expanded = !testListFragment3.isTestsStarted;
                testListFragment3.isTestsStarted = expanded;
                ItemsAdapter itemsAdapter2 = testListFragment3.passedTestsAdapter;
                // Same steps as the failed section, using the passed-tests flag, adapter and list.
                if (itemsAdapter2.expanded != expanded) {
                    itemsAdapter2.expanded = expanded;
                    if (!((Collection) itemsAdapter2.items).isEmpty()) {
                        int size = ((List) itemsAdapter2.items).size();
                        itemsAdapter2.notifyItemRangeChanged(1, size);
                    }
                }
                itemsAdapter2.notifyItemChanged(0);
                RecyclerView recyclerView2 = testListFragment3.passedTestsList;
                if (recyclerView2 != null) {
                    recyclerView2.animate().setDuration(200).alpha(1.0f).withEndAction(new RecyclerLayoutRequester(recyclerView2, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
    public final TestListFragment fragment;
    public final int kind;
}
