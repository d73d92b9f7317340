package app.pdd.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.f0_2;

import in.dortavel.localization.ui.CshCustomButtom;

/**
 * The constructor leaves the image, title and button null, so the creator must assign them before
 * binding.
 */
public final class ButtonViewHolder extends f0_2 {
    public ImageView imageView;
    public TextView titleView;
    public CshCustomButtom button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
