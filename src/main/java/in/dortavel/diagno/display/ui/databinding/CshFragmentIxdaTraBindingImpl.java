/*
 * Wires the QR layout's views and three bindable values into the parent. It switches between a QR
 * state (image and title) and a dropdown state (continue button, dropdown title and color-button
 * row), and applies theme colors and the card background. setDropdownList and
 * setShowDropdownSelection set bits 0x2 and 0x4, notify listeners and request a rebind, while
 * invalidateAll sets bit 0x8 for a full refresh. executeBindings copies and clears these bits,
 * then adds branch bits from 0x10 upward to its local copy to record which condition was taken.
 * Each view is written only when its group of source bits is dirty.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

public class CshFragmentIxdaTraBindingImpl extends CshFragmentIxdaTraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline has an id entry, at index 6. Indices 0 to 5 are found by their
        // binding tags, so mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.centerGuideline, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CshFragmentIxdaTraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CshFragmentIxdaTraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );

        this.colorButtonsContainer.setTag(null);
        this.continueButton.setTag(null);
        this.dropdownTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is bit 0x8. It lies inside both masks 0xc and 0xe, so a full refresh recomputes
            // every visibility as well as the colors.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value for id 11 is unboxed from Boolean, so it must not be null. Unmatched ids
            // return false.
            if (10 == variableId) {
            setSelectedDropdownValue((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDropdownList((java.util.List<java.lang.String>) variable);
        }
        else if (11 == variableId) {
            setShowDropdownSelection((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDropdownList(@Nullable java.util.List<java.lang.String> DropdownList) {
        this.mDropdownList = DropdownList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelectedDropdownValue(@Nullable String SelectedDropdownValue) {
        // This setter only stores the value. executeBindings never reads it, and no rebind is
        // requested.
        this.mSelectedDropdownValue = SelectedDropdownValue;
    }
    @Override
    public void setShowDropdownSelection(boolean ShowDropdownSelection) {
        this.mShowDropdownSelection = ShowDropdownSelection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> dropdownList = mDropdownList;
        boolean showDropdownSelection = mShowDropdownSelection;
        int colorButtonsContainerVisibility = 0;
        ColorPalette colorsColor = null;
        int colorsColorTitle = 0;
        int continueButtonVisibility = 0;
        int qrImageVisibility = 0;
        boolean dropdownListNonNull = false;
        boolean dropdownListNotEmpty = false;

        if ((dirtyFlags & 0x8L) != 0) {
                // read CshTheme.INSTANCE.getColors()
                colorsColor = CshTheme.INSTANCE.getColors();
                if (colorsColor != null) {
                    colorsColorTitle = colorsColor.getTitle();
                }
        }
        // Mask 0xe means the list, the show flag or a full refresh is dirty. Mask 0xc leaves out
        // the list bit, because the button, title and QR visibilities depend only on the show
        // flag.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showDropdownSelection) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (showDropdownSelection) {
                        // 0x2000 records that the show flag is true. That is the only case in
                        // which the list is checked for null.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // the dropdown parts are hidden unless the selection is shown, the QR parts while it is
                if (showDropdownSelection) {
                        dirtyFlags |= 0x100L;
                        continueButtonVisibility = android.view.View.VISIBLE;
                        qrImageVisibility = android.view.View.GONE;
                }
                else {
                        dirtyFlags |= 0x200L;
                        continueButtonVisibility = android.view.View.GONE;
                        qrImageVisibility = android.view.View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (dropdownList != null) {
                        dropdownListNonNull = true;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When the selection is hidden, the list is treated as absent, so the color buttons
            // are hidden whatever the list holds.
            if (!showDropdownSelection) {
                    dropdownListNonNull = false;
            }
            if (dropdownListNonNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        else {
            // When none of the three bits is set, this flag stays false, but the container is not
            // written either.
            dropdownListNonNull = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read !dropdownList.isEmpty()
                dropdownListNotEmpty = !(dropdownList != null ? dropdownList.isEmpty() : false);
        }
        // Worked cases: show=true with the list ["a"] gives notEmpty=true, and the container keeps
        // 0, which is View.VISIBLE. show=true with an empty list, show=true with a null list, and
        // show=false all end as GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!dropdownListNonNull) {
                    dropdownListNotEmpty = false;
            }
            if (dropdownListNotEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (!dropdownListNotEmpty) {
                    colorButtonsContainerVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The container is written whenever the list, the flag or a full refresh is dirty,
            // because its visibility depends on both the list and the flag.
            this.colorButtonsContainer.setVisibility(colorButtonsContainerVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.continueButton.setVisibility(continueButtonVisibility);
            // The dropdown title shares the continue button's visibility, and the title shares the
            // QR image's. The two pairs therefore always show opposite states.
            this.dropdownTitle.setVisibility(continueButtonVisibility);
            this.qrImage.setVisibility(qrImageVisibility);
            this.title.setVisibility(qrImageVisibility);
        }
        // Theme colors and the card background are applied only on a full refresh. If the theme
        // has no palette, the title color is 0.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dropdownTitle.setTextColor(colorsColorTitle);
            // The background drawable is built from the root view's context each time a full
            // refresh runs.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getCshCard(getRoot().getContext()));
            this.title.setTextColor(colorsColorTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
