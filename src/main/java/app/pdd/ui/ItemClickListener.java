/*
 * Click listener for one adapter position that forwards a tap to a callback kept by its adapter;
 * the type fixed at construction chooses how. Types 0 and 1 pass the position itself to the
 * ItemsPresenter or MultiTypeAdapter callback. Type 2 builds UploadedPreviewData from the
 * UploadItem at that position. Type 3 maps the Flow's mode to a TestFlowState. Any other type
 * moves a RadioOptionAdapter's selection.
 */
package app.pdd.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.defect.adapter.ItemsPresenter;
import app.defect.adapter.MultiTypeAdapter;
import app.pdd2.EndTestObserver;
import app.soak.ui.RadioOptionAdapter;

import in.dortavel.capture.remote.Flow;
import in.dortavel.pdd.common.sealed.TestFlowState;

import upload.UploadItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    /**
     * Position captured when the listener is created and never re-read at click time, so it must
     * still index the adapter's data when the tap arrives.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        switch (this.type) {
            case 0:
                ((ActionCallback) ((ItemsPresenter) this.owner).clickCallback).invoke(Integer.valueOf(position));
                return;
            case 1:
                ((DefectViewerCallback) ((MultiTypeAdapter) this.owner).extra).invoke(Integer.valueOf(position));
                return;
            case 2:
                // File name and side both come from the same UploadItem, which is looked up twice
                // at the given position.
                MultiTypeAdapter multiTypeLinearAdapter = (MultiTypeAdapter) this.owner;
                ((Function1) (Lambda) multiTypeLinearAdapter.extra).invoke(
                        new UploadedPreviewData(((UploadItem) ((List) multiTypeLinearAdapter.data).get(position)).image.getFileName(), ((UploadItem) ((List) multiTypeLinearAdapter.data).get(position)).image.getSide()));
                return;
            case 3:
                MultiTypeAdapter adapter2 = (MultiTypeAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                String flowMode = ((Flow) ((ArrayList) adapter2.data).get(position)).getMd();
                TestFlowState.WithoutSocketFlow withoutSocketFlow = TestFlowState.WithoutSocketFlow.INSTANCE;
                TestFlowState state = withoutSocketFlow;
                // A mode that matches neither known flow, including null, falls back to
                // WithoutSocketFlow; only an exact AutomateFlow match selects AutomateFlow.
                if (!Intrinsics.areEqual(flowMode, withoutSocketFlow.getMode())) {
                    TestFlowState.AutomateFlow automateFlow = TestFlowState.AutomateFlow.INSTANCE;
                    if (Intrinsics.areEqual(flowMode, automateFlow.getMode())) {
                        state = automateFlow;
                    } else {
                        state = withoutSocketFlow;
                    }
                }
                ((EndTestObserver) adapter2.extra).invoke(state);
                return;
            default:
                RadioOptionAdapter adapter = (RadioOptionAdapter) this.owner;
                int selected = adapter.selectedIndex;
                // Tapping the option that is already selected does nothing. Otherwise the old and
                // new rows are both redrawn and the listener gets the new index. Example: with 1
                // selected, a tap on 3 refreshes rows 1 and 3 and passes 3.
                if (selected != position) {
                    adapter.notifyItemChanged(selected);
                    adapter.selectedIndex = position;
                    adapter.notifyItemChanged(position);
                    adapter.listener.invoke(Integer.valueOf(adapter.selectedIndex));
                    return;
                }
                return;
        }
    }
}
