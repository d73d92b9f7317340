/*
 * Picks the item holder for a test list row from its view type. Types 4 and 5 get the inline-help
 * and unknown-test holders built here, and every other type goes to the subclass's getViewHolder,
 * which may return null. It also holds an optional activity that subclasses can read through
 * getActivity.
 */
package in.dortavel.diagno.ui.base.holder;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class AbstTestHolder {

    @Nullable private final FragmentActivity activity;

    public AbstTestHolder(@Nullable FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    @Nullable
    public final BaseTestItemViewHolder getAllViewHolder(@NotNull CshTestListItemLayoutBinding itemBinding, int viewType) {
        // 4 and 5 are view type codes defined by InlineTestType
        if (viewType == 4) {
            return new InlineHelpViewHolder(itemBinding);
        } else if (viewType == 5) {
            return new UnknownTestViewHolder(itemBinding);
        } else {
            return getViewHolder(itemBinding, viewType);
        }
    }

    /**
     * Only reached for view types other than 4 and 5.
     */
    @Nullable
    public abstract BaseTestItemViewHolder getViewHolder(@NotNull CshTestListItemLayoutBinding itemBinding, int viewType);

    @Nullable
    public final FragmentActivity getActivity(){
        return activity;
    }
}
