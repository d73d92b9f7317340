/*
 * RecyclerView view holder with image, title and button fields that the constructor leaves null,
 * so the creating code must assign them.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.localization.ui.CshCustomButtom;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public CshCustomButtom button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
