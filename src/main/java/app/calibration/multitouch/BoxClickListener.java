/*
 * Click handler for the box multitouch calibration screen whose action is fixed by id when it is
 * built. Id 0 reports a failed drag to the fragment's test listener, if one is set. Any other id
 * tells the multitouch view in the fragment's binding to prepare for a drag.
 */
package app.calibration.multitouch;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBoxMultitouchBinding;

public final class BoxClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, and only 0 has its own branch, so every other value, negative
     * ones included, takes the drag-preparation path.
     */
    public final int id;

    public final MultitouchFragment fragment;

    public BoxClickListener(MultitouchFragment multitouchFragment, int i) {
        this.id = i;
        this.fragment = multitouchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CalibrationTestListener calibrationTestListener = this.fragment.getTestListener();
                // When the fragment has no test listener, the click does nothing.
                if (calibrationTestListener != null) {
                    calibrationTestListener.onDragFailed();
                }
                break;
            default:
                CshFragmentBoxMultitouchBinding cshFragmentBoxMultitouchBinding = this.fragment.binding;
                if (cshFragmentBoxMultitouchBinding != null) {
                    cshFragmentBoxMultitouchBinding.cshMtView.prepareForDrag();
                    break;
                } else {
                    // A null binding means the fragment's binding was never set, and the Kotlin
                    // intrinsic throws UninitializedPropertyAccessException naming "binding".
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
