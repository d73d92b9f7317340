/*
 * Handles thumbnail taps and gallery requests from the defect preview as one-argument functions
 * that return Unit. Kind 0 receives a position and shows that defect. Kind 1 receives a position
 * and opens a gallery dialog over the viewer's whole defect list at that position. Any other kind
 * receives a list and opens the gallery at its first item.
 */
package app.pdd.ui;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import in.dortavel.cec.app.R;

/**
 * Selection and gallery callbacks of the defect preview, selected by {@code kind}.
 */
public final class DefectViewerCallback extends Lambda implements Function1 {
    public final DefectPreviewFragment viewer;
    public final int kind;

    public DefectViewerCallback(DefectPreviewFragment defectPreviewFragment, int kind) {
        super(1);
        this.kind = kind;
        this.viewer = defectPreviewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // The argument arrives boxed as a Number, so any numeric box works; a null or
                // non-numeric argument throws.
                int position = ((Number) object).intValue();
                DefectPreviewFragment viewer = this.viewer;
                viewer.showDefect(position);
                View view = viewer.recyclerView;
                if (view != null) {
                    // Invalidating redraws the thumbnail strip so the new selection becomes
                    // visible.
                    view.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int position = ((Number) object).intValue();
                DefectPreviewFragment viewer = this.viewer;
                ArrayList defectList = viewer.defects;
                DefectGalleryDialogFragment dialog = new DefectGalleryDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_DEFECT_LIST", defectList);
                bundle.putSerializable("KEY_POSITION.", position);
                dialog.setArguments(bundle);
                // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame of its
                // own around the layout.
                dialog.setStyle(2, R.style.DefectViewerDialog);
                dialog.show(viewer.getChildFragmentManager(), "");
                return Unit.INSTANCE;
            }
        }
        // Here the argument must be an ArrayList, and the position is fixed at 0 so the gallery
        // opens on its first entry.
        ArrayList list = (ArrayList) object;
        DefectGalleryDialogFragment dialog = new DefectGalleryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DEFECT_LIST", list);
        bundle.putSerializable("KEY_POSITION.", 0);
        dialog.setArguments(bundle);
        dialog.setStyle(2, R.style.DefectViewerDialog);
        dialog.show(this.viewer.getChildFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
