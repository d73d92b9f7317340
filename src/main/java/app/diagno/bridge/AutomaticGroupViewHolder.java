/*
 * Holds one row of the automatic-group list: the binding's root becomes the item view, and the
 * adapter that created the row stays reachable from it, so row handlers can use the adapter's
 * state.
 */
package app.diagno.bridge;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.ui.base.databinding.CshAutomaticGroupFragmentBinding;

public final class AutomaticGroupViewHolder extends RecyclerView.ViewHolder {

    public final AutomaticGroupAdapter adapter;
    public final CshAutomaticGroupFragmentBinding binding;

    public AutomaticGroupViewHolder(AutomaticGroupAdapter adapter, CshAutomaticGroupFragmentBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
