/*
 * RecyclerView holder with title and subtitle text fields that the constructor leaves for the
 * creating code to assign.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView subtitleView;

    public TextView titleView;

    public TextViewHolder(View view) {
        super(view);
    }
}
