package bindings;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

/**
 * Helpers for inflating a body layout into a test item's binding.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** The inflater of the context the binding's root view lives in. */
    public static LayoutInflater layoutInflater(ViewDataBinding binding) {
        return LayoutInflater.from(binding.getRoot().getContext());
    }
}
