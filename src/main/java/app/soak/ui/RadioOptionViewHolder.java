/*
 * Holds a row view and the RadioButton found under rb_option, so binding does not repeat the
 * lookup.
 */
package app.soak.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;

    public RadioOptionViewHolder(View view) {
        super(view);
        View optionView = view.findViewById(R.id.rb_option);
        this.radioButton = (RadioButton) optionView;
    }
}
