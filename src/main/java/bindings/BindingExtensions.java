package bindings;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

/**
 * Helpers for inflating a body layout into a test item's binding.
 */
public final class BindingExtensions {
    private BindingExtensions() {
    }

    /** The inflater of the context the binding's root view lives in. */
    public static LayoutInflater contextOf(ViewDataBinding binding) {
        return BindingUtils.layoutInflater(binding);
    }
}
