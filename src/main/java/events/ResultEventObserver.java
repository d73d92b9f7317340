package events;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.pdd2.DefectAdapter;
import app.pdd2.EndTestActions;

import in.dortavel.capture.R;
import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.pdd.common.remote.model.PddEndResponse;

import java.util.ArrayList;

/**
 * Observer whose action is chosen by kind. Kind 3 shows the end-test result on the end-test
 * screen: the overall status, the per-image list and the finish button.
 */
public final class ResultEventObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ResultEventObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default: {
                EndTestFragment fragment = (EndTestFragment) this.owner;
                PddEndResponse response = (PddEndResponse) value;
                if (response == null) {
                    return;
                }
                fragment.overallStatus = response.getOpsc();
                fragment.loadingView.setVisibility(View.GONE);
                DefectAdapter adapter = new DefectAdapter(
                        new ArrayList<>(response.getPddImageStatusList()),
                        new EndTestActions(fragment, 0),
                        new EndTestActions(fragment, 1));
                adapter.mResourceProvider = fragment.getMResourceProvider();
                // The action buttons follow the overall status (pending or retry).
                adapter.setDisplayMode(response.getOpsc());
                fragment.adapter = adapter;
                RecyclerView recycler = fragment.requireView().findViewById(R.id.recycler);
                recycler.setAdapter(adapter);
                fragment.btnFinish.setVisibility(View.VISIBLE);
            }
        }
    }
}
