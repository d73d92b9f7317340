/*
 * Implements the help item binding: it maps only the root ConstraintLayout and takes the two
 * variables by id, storing them without binding any view to them. setVariable is the generic entry
 * point that dispatches to the typed setters. executeBindings only clears the pending flags, so a
 * rebind changes nothing on screen.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public class CshCaptureHelpItemLayoutBindingImpl extends CshCaptureHelpItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshCaptureHelpItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because only the root view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CshCaptureHelpItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4; executeBindings tests no bits, so any nonzero value just
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects the view model and id 7 the UI model; any other id leaves variableSet false
        // so the caller can tell it was not taken, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setTestViewModel((in.dortavel.diagno.core.viewmodels.BaseTestViewModel) variable);
        }
        else if (7 == variableId) {
            setTestUIModel((in.dortavel.diagno.ui.base.models.TestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        // Only stores the value; it sets no dirty bit and requests no rebind, so assigning it does
        // not by itself update any view.
        this.mTestUIModel = TestUIModel;
    }
    @Override
    public void setTestViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false again; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
