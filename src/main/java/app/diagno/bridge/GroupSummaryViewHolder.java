/*
 * Holds one row of the group-summary list: the binding's root becomes the item view, and the row
 * keeps a reference to the adapter that created it for use by its handlers.
 */
package app.diagno.bridge;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.diagno.databinding.CshGroupSummaryItmeBinding;

public final class GroupSummaryViewHolder extends RecyclerView.ViewHolder {

    public final GroupSummaryAdapter adapter;
    public final CshGroupSummaryItmeBinding binding;

    public GroupSummaryViewHolder(GroupSummaryAdapter adapter, CshGroupSummaryItmeBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
