/*
 * Holds one defect image row for a RecyclerView; the constructor leaves the public image field
 * null.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DefectImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public DefectImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
