/*
 * Base data binding for a preview screen. It holds a root ConstraintLayout and three included
 * progress-row bindings for verify, upload and result. It also holds the PreviewViewModel variable
 * that a subclass reads when binding.
 */
package pdde;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;

public abstract class PreviewBinding2 extends ViewDataBinding {

    /**
     * Assigned by the subclass's setVariable and null until then.
     */
    public PreviewViewModel viewModel;

    public final ProgressBinding resultProgress;

    public final ProgressBinding uploadProgress;

    public final ProgressBinding verifyProgress;

    public final ConstraintLayout rootLayout;

    public PreviewBinding2(DataBindingComponent dataBindingComponent, View view, ProgressBinding verifyProgress, ProgressBinding uploadProgress, ProgressBinding resultProgress, ConstraintLayout rootLayout) {
        // The 4 is the number of local observable slots the binding can register listeners in. The
        // subclass uses slots 0 to 3 in onFieldChange.
        super((Object) dataBindingComponent, view, 4);
        this.verifyProgress = verifyProgress;
        this.uploadProgress = uploadProgress;
        this.resultProgress = resultProgress;
        this.rootLayout = rootLayout;
    }
}
