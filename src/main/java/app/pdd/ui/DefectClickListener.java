/*
 * One click listener class serves three kinds of view, chosen by the type fixed at construction.
 * Type 0 hands a one-element list holding its Defect to the DefectViewerCallback kept in a
 * MultiTypeAdapter's extra field, when one is set. Type 1 opens a PddImagePreviewFragment for a
 * PddImageStatus inside the previewContainer of the adapter's click-handling fragment and puts it
 * on the back stack. Any other type disables the capture start button and launches the activity
 * for a CaptureViewModel.
 */
package app.pdd.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.defect.adapter.MultiTypeAdapter;
import app.tnc.PddImagePreviewFragment;
import fragments.FragmentUtilsKt;
import jb.DefectStatusAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import in.dortavel.diagno.capture.tests.CaptureViewModel;
import in.dortavel.diagno.capture.ui.tests.CaptureViewHolder;
import in.dortavel.pdd.common.remote.model.Defect;
import in.dortavel.pdd.common.remote.model.PddImageStatus;

public final class DefectClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public DefectClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object item = this.item;
        Object target = this.target;
        switch (this.type) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                Defect defect = (Defect) item;
                // A null extra means no viewer callback is wired to the adapter, and the click is
                // dropped.
                DefectViewerCallback defectViewerCallback = (DefectViewerCallback) multiTypeAdapter.extra;
                if (defectViewerCallback != null) {
                    defectViewerCallback.invoke(CollectionsKt.arrayListOf(new Defect[]{defect}));
                    return;
                }
                return;
            case 1:
                DefectStatusAdapter defectStatusAdapter = (DefectStatusAdapter) target;
                PddImageStatus pddImageStatus = (PddImageStatus) item;
                Fragment fragment = defectStatusAdapter.clickHandler;
                if (fragment == null) {
                    return;
                }
                Intrinsics.checkNotNullParameter(pddImageStatus, "item");
                PddImagePreviewFragment pddImagePreviewFragment = new PddImagePreviewFragment(pddImageStatus);
                // getParentFragmentManager throws for a fragment that is not attached, so a click
                // arriving after the fragment is removed is ignored instead.
                if (fragment.isAdded()) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = FragmentUtilsKt.newTransaction(parentFragmentManager, parentFragmentManager);
                    transaction.add(R.id.previewContainer, pddImagePreviewFragment, "PddImagePreviewFragment");
                    // Putting the transaction on the back stack lets the back button remove the
                    // preview again.
                    transaction.addToBackStack("show_frag");
                    transaction.commit();
                    return;
                }
                return;
            // The start button is disabled before the launch, so a further tap on the same holder
            // cannot trigger a second launch.
            default:
                ((CaptureViewHolder) target).getCaptureBinding().startButton.setEnabled(false);
                ((CaptureViewHolder) target).launchActivity((CaptureViewModel) item);
                return;
        }
    }

    /**
     * Convenience constructor for the preview case: its type argument is ignored, and the listener
     * is always type 1.
     */
    public DefectClickListener(DefectStatusAdapter defectStatusAdapter, int type, PddImageStatus pddImageStatus) {
        this.type = 1;
        this.target = defectStatusAdapter;
        this.item = pddImageStatus;
    }
}
