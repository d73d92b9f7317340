/*
 * Holds the binding for one group-preview row, using the binding's root as the item view.
 */
package app.diagno.bridge;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.diagno.databinding.CshGroupPreviewItmeBinding;

public final class GroupPreviewViewHolder extends RecyclerView.ViewHolder {
    public final CshGroupPreviewItmeBinding binding;

    public GroupPreviewViewHolder(CshGroupPreviewItmeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
