/*
 * Concrete fragment_splash binding. It maps the view tree once into five slots, from the static id
 * table, and hands each slot to a typed field. After construction it tracks only whether a rebind
 * is pending, through mDirtyFlags under the instance lock. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings clears it. With no variables or observable fields, a
 * rebind changes nothing on the views.
 */
package in.dortavel.cec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.cec.app.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps four ids to slots 1 to 4; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.textView8, 2);
        sViewsWithIds.put(R.id.lottieAnimView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    /**
     * -1L marks all bits dirty, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers the root plus the four registered ids; mapBindings fills each slot
        // with the view found for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order. For example, slot 3 holds
        // R.id.lottieAnimView and becomes lottieAnimView, and slot 2 holds R.id.textView8 and
        // becomes the last argument. A view of another type at a slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's plain tag once the slots are filled, before setRootTag links the
        // binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind pass; its executeBindings sets mDirtyFlags to 0, after which
        // hasPendingBindings returns false.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
