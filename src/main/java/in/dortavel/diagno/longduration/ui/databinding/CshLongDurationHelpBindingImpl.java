/*
 * Binds the long-duration help screen: a ConstraintLayout root with a title TextView, a divider
 * guideline and five included csh_icon_text layouts, whose child bindings are held in the
 * bluetooth, flash, location, vibration and wifi fields. A full invalidation sets bit 0x40 in
 * mDirtyFlags. executeBindings then gives each child a fixed icon and label key, gives the title a
 * localized-text key, and runs each child's own pending bindings. A whole-object change in a child
 * sets that child's dirty bit through onFieldChange. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each fan out to all five children, so the screen and its includes refresh
 * together.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.BR;
import in.dortavel.diagno.longduration.ui.R;

/**
 * 1. Bluetooth - 2131230915
 * 2. Flash - 2131230928
 * 3. Vibration - 2131230969
 * 4. WiFi - 2131230955
 * 5. Location - 2131230944
 */
public class CshLongDurationHelpBindingImpl extends CshLongDurationHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are eight binding slots. Index 0 is the root, the include table claims slots 2–6
        // and the id map claims slot 7, which leaves slot 1 for the tagged title view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"csh_icon_text", "csh_icon_text", "csh_icon_text", "csh_icon_text", "csh_icon_text"}
            , new int[] {2, 3, 4, 5, 6}
            , new int[] {R.layout.csh_icon_text, R.layout.csh_icon_text, R.layout.csh_icon_text, R.layout.csh_icon_text, R.layout.csh_icon_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // label_divider has an id but no binding tag, so it is found by id into slot 7 and passed
        // to the super constructor as a Guideline.
        sViewsWithIds.put(R.id.label_divider, 7);
    }
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark whole-object changes in location, flash, wifi,
     * vibration and bluetooth, and 0x40 marks a full rebind. The field starts at -1, so every bit
     * is set until the constructor's invalidateAll overwrites it.
     */
    private  long mDirtyFlags = -1L;

    public CshLongDurationHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CshLongDurationHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count: one observed slot per included binding, matching ids 0–4
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (CshIconTextBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (CshIconTextBinding) bindings[2]
            , (CshIconTextBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (CshIconTextBinding) bindings[3]
            , (CshIconTextBinding) bindings[6]
            );
        setContainedBinding(this.bluetooth);
        setContainedBinding(this.flash);
        setContainedBinding(this.location);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.vibration);
        setContainedBinding(this.wifi);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so icons and texts appear without
        // the caller setting any variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any child-change bits are dropped; 0x40 alone
                // makes executeBindings rewrite every value.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated before requestRebind, so their pending work runs inside this
        // binding's next executeBindings through executeBindingsOn.
        flash.invalidateAll();
        vibration.invalidateAll();
        bluetooth.invalidateAll();
        location.invalidateAll();
        wifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first. After that the result is true if any included
            // binding still has work, and false only when all five are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flash.hasPendingBindings()) {
            return true;
        }
        if (vibration.hasPendingBindings()) {
            return true;
        }
        if (bluetooth.hasPendingBindings()) {
            return true;
        }
        if (location.hasPendingBindings()) {
            return true;
        }
        if (wifi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // testUIModel is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (BR.testUIModel == variableId) {
            setTestUIModel((in.dortavel.diagno.ui.base.models.TestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mTestUIModel = TestUIModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        flash.setLifecycleOwner(lifecycleOwner);
        vibration.setLifecycleOwner(lifecycleOwner);
        bluetooth.setLifecycleOwner(lifecycleOwner);
        location.setLifecycleOwner(lifecycleOwner);
        wifi.setLifecycleOwner(lifecycleOwner);
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the child's observed slot: 0 location, 1 flash, 2 wifi, 3 vibration,
            // 4 bluetooth. Unknown ids report no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeLocation((CshIconTextBinding) object, fieldId);
                case 1 :
                    return onChangeFlash((CshIconTextBinding) object, fieldId);
                case 2 :
                    return onChangeWifi((CshIconTextBinding) object, fieldId);
                case 3 :
                    return onChangeVibration((CshIconTextBinding) object, fieldId);
                case 4 :
                    return onChangeBluetooth((CshIconTextBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeLocation(CshIconTextBinding object, int fieldId) {
            // Only a whole-object change (BR._all) counts. A single-property change in the child
            // returns false and leaves the flags alone.
            if (fieldId == BR._all) {
                synchronized(this) {
                        // Sets 0x1. executeBindings tests only 0x40, so this bit causes no rewrite
                        // here; the child's own refresh comes from executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeFlash(CshIconTextBinding object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeWifi(CshIconTextBinding object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVibration(CshIconTextBinding object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeBluetooth(CshIconTextBinding object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Static values are written only on a full invalidation. The labels and the title are
        // string keys handed to the children and the adapter unchanged.
        if ((dirtyFlags & 0x40L) != 0) {
                // 2131230915 - Bluetooth
                this.bluetooth.setIconSrc(com.bumptech.glide.d_2.D(R.drawable.ic_help_bluetooth,getRoot().getContext()));
                this.bluetooth.setLabel("csh_bluetooth");
                // 2131230928 - Flash
                this.flash.setIconSrc(com.bumptech.glide.d_2.D(R.drawable.ic_help_flash,getRoot().getContext()));
                this.flash.setLabel("csh_flash_light");
                // 2131230944 - Location
                this.location.setIconSrc(com.bumptech.glide.d_2.D(R.drawable.ic_help_location,getRoot().getContext()));
                this.location.setLabel("csh_location");
                // The title goes through the shared setLocalizedText adapter with a key rather
                // than with display text.
                in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.title, "csh_ld_help_msg");
                // 2131230969 - Vibration
                this.vibration.setIconSrc(com.bumptech.glide.d_2.D(R.drawable.ic_help_vibration,getRoot().getContext()));
                this.vibration.setLabel("csh_vibration");
                // 2131230955 - WiFi
                this.wifi.setIconSrc(com.bumptech.glide.d_2.D(R.drawable.ic_help_wifi,getRoot().getContext()));
                this.wifi.setLabel("csh_wifi");
        }
        // These calls run even when no own bit was set, so each child flushes whatever it has
        // pending, in a fixed order.
        executeBindingsOn(flash);
        executeBindingsOn(vibration);
        executeBindingsOn(bluetooth);
        executeBindingsOn(location);
        executeBindingsOn(wifi);
    }

}
