/*
 * Binds a permission screen's views from a PermissionViewModel and the shared CshTheme. The
 * constructor captures six views from the inflated root, clears their tags and schedules a first
 * pass. executeBindings later pushes colours, backgrounds, localized text keys and the permission
 * item array into those views. Two dirty bits split the work: setViewModel refreshes only the
 * recycler view data, while invalidateAll also reapplies the theme. The dirty bits are only
 * touched under the binding's own monitor, and each pass works on a copy taken and cleared under
 * that lock.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.ui.base.theme.ColorPalette;

public class CshPermissionFragmentBindingImpl extends CshPermissionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshPermissionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot per bound view, six here, and the private constructor casts
        // each slot to its view type; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshPermissionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is reset to null once the view is held in a field.
        this.mboundView0.setTag(null);
        this.negBtn.setTag(null);
        this.permissionList.setTag(null);
        this.posBtn.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the theme bit is set. The permission list
                // is still refreshed because executeBindings tests it with mask 0x3, and 0x2 & 0x3
                // is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial field value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the id this binding uses for its view model; any other id is refused with false. A
        // value of the wrong type for id 27 fails in the cast with ClassCastException.
        if (27 == variableId) {
            setViewModel((in.dortavel.diagno.diagno.permission.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.dortavel.diagno.diagno.permission.PermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is added, so the next pass refreshes the permission list but
            // skips the theme block, since 0x1 & 0x2 == 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 27 are told first, and then a rebind is scheduled rather than run
        // immediately.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel call during this pass sets its
        // bit in the fresh field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.dortavel.diagno.diagno.permission.PermissionViewModel viewModel = mViewModel;
        ColorPalette viewModelThemeColors = null;
        int viewModelThemeColorsTitle = 0;
        int viewModelThemeColorsSubTitle = 0;
        int viewModelThemeColorsPrimary = 0;
        in.dortavel.diagno.core.types.PermissionItem[] viewModelGetPermissionItems = null;

        if ((dirtyFlags & 0x2L) != 0) {

                // The singleton palette is read on each theme pass; if it is null, the title,
                // subtitle and primary colours all stay 0.
                viewModelThemeColors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();

                if (viewModelThemeColors != null) {
                    viewModelThemeColorsTitle = viewModelThemeColors.getTitle();
                    viewModelThemeColorsSubTitle = viewModelThemeColors.getSubTitle();
                    viewModelThemeColorsPrimary = viewModelThemeColors.getPrimary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model passes a null array to the list adapter.
                if (viewModel != null) {
                    // read viewModel.getPermissionItems()
                    viewModelGetPermissionItems = viewModel.getPermissionItems();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            in.dortavel.diagno.ui.base.theme.CshTheme viewModelTheme = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE;
            // Backgrounds are built by the theme from the root's context, and the button, title
            // and subtitle texts are passed as string keys to the adapters.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelTheme.getCshCard(getRoot().getContext()));
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.negBtn, "csh_not_now");
            ViewBindingAdapter.setBackground(this.posBtn, viewModelTheme.getCshAlertBtnBg(getRoot().getContext()));
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.posBtn, "csh_proceed");
            this.posBtn.setTextColor(viewModelThemeColorsPrimary);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setHtmlText(this.subtitle, "csh_permission_subtitle_short");
            this.subtitle.setTextColor(viewModelThemeColorsSubTitle);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.title, "csh_permission_title");
            this.title.setTextColor(viewModelThemeColorsTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on either bit, so the theme-only invalidation also re-sends the permission
            // array.
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setRecyclerViewViewData(this.permissionList, viewModelGetPermissionItems);
        }
    }
    // dirty flags: 0x1 view model, 0x2 theme
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
