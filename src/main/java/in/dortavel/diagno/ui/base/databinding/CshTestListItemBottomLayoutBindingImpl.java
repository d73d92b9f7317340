/*
 * Keeps the bottom of a test list item in step with a TestUIModel and a BaseTestViewModel. Setters
 * and LiveData updates set bits in mDirtyFlags and request a rebind. executeBindings takes the
 * bits and, by mask, rebuilds the help message from both models and the result code, the skip text
 * from the UI model, the skip button's enabled state from the result code, and the text colors
 * from the theme. The model's resultCode LiveData is registered in local slot 0, so its updates
 * come through onFieldChange and set bit 0x1.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.diagno.ui.base.util.TestItemUtil;

public class CshTestListItemBottomLayoutBindingImpl extends CshTestListItemBottomLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // ====================instance variables=====================================
    private long mDirtyFlags = -1L;

    public CshTestListItemBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * This is the slot index for the observed resultCode LiveData; it must stay below the local
     * field count of 1 passed to the superclass.
     */
    private static final int LOCAL_FIELD_MODEL_RESULTCODE = 0;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Test view model
        BaseTestViewModel model = mModel;
        // Test ui model
        TestUIModel lTestUIModel = mTestUIModel;
        // Model Result Code
        Integer modelResultCode = null;
        // Theme colors
        int modelResultCodeForegroundColor = 0;
        int modelResultCodeOnBackgroundColor = 0;
        // Testlist item message
        String modelResultCodeGone = null;
        // Testlist item skip text
        String modelResultCodeGone1 = null;

        // Mask 0xf runs on any change. Re-registering here moves the observer to the new model's
        // LiveData, or clears it when the model is null. For example, setTestUIModel alone sets
        // 0x4, which passes this block and the 0xc skip-text block but skips the 0x8 colors and
        // the 0xb enabled state.
        if ((dirtyFlags & 0xfL) != 0) {



            // read model.resultCode
            LiveData<Integer> modelResultCode1 = null;
            // read model != null ? model.resultCode : null
            modelResultCode1 = (model != null) ? model.getResultCode() : null;
            // Observer value setup and collect it
            updateLiveDataRegistration(LOCAL_FIELD_MODEL_RESULTCODE, modelResultCode1);


            // read model.resultCode.getValue()
            modelResultCode = (modelResultCode1 != null) ? modelResultCode1.getValue() : null;


            // read TestItemUtil.getMessage(testUIModel, model.resultCode.getValue())
            modelResultCodeGone = TestItemUtil.getMessage(lTestUIModel, modelResultCode);
        }
        // Colors are read only on a full refresh, so a theme change shows only after
        // invalidateAll. With no palette both colors stay 0.
        if ((dirtyFlags & 0x8L) != 0) {


            // read CshTheme.INSTANCE.getColors()
            ColorPalette modelResultCodeGetColors = CshTheme.INSTANCE.getColors();

            if (modelResultCodeGetColors != null) {


                // read CshTheme.INSTANCE.getColors().getSubTitle()
                modelResultCodeForegroundColor = modelResultCodeGetColors.getSubTitle();


                // read CshTheme.INSTANCE.getColors().getPrimary()
                modelResultCodeOnBackgroundColor = modelResultCodeGetColors.getPrimary();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



            // read TestItemUtil.getSkipText(testUIModel)
            modelResultCodeGone1 = TestItemUtil.getSkipText(lTestUIModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.bottomHelpText.setTextColor(modelResultCodeForegroundColor);
            this.testSkip.setTextColor(modelResultCodeOnBackgroundColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.bottomHelpText, modelResultCodeGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            AllBindingAdapters.bindEventText(this.testSkip, modelResultCodeGone1);
        }
        // Mask 0xb is a subset of 0xf, so modelResultCode has already been read in the first block
        // before it is used here.
        if ((dirtyFlags & 0xbL) != 0) {

            AllBindingAdapters.bindEnableView(this.testSkip, modelResultCode);
        }
    }
    // ==================== methods ======================================

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    // ==================== other methods ======================================

    private boolean onChangeModelResultCode(LiveData<Integer> ModelResultCode, int variableId) {

        // Only field id 0 marks the result code dirty; any other id returns false and triggers no
        // rebind.
        switch (variableId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;

    }
    // ==================== getters and setters ==========================
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model and 6 is the UI model; anything else returns false.
        if (4 == variableId) {
            setModel((BaseTestViewModel) variable);
        }
        else if (6 == variableId) {
            setTestUIModel((TestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseTestViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTestUIModel(@Nullable TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelResultCode((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private CshTestListItemBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the resultCode slot. In bindings, index 0 is the root
        // ConstraintLayout, 1 the help text and 2 the skip button.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Button) bindings[2]
            );
        this.bottomHelpText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
