package jb;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.cdp.databinding.PddImagePreviewItemBinding;

/**
 * One defect image of the preview list, held through its binding.
 */
public final class DefectImageHolder extends RecyclerView.ViewHolder {
    public final PddImagePreviewItemBinding binding;

    public DefectImageHolder(PddImagePreviewItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
