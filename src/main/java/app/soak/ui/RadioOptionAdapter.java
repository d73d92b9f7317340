/*
 * RecyclerView adapter that shows RadioOption items as radio buttons, with at most one checked.
 * Each bound row gets its label and is checked only when its position equals selectedIndex. It
 * also gets an ItemClickListener built from this adapter and that position. Rows are inflated from
 * item_radio_option and wrapped in RadioOptionViewHolder.
 */
package app.soak.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.diagnostic.collect.LambdaDispatcher;
import app.pdd.ui.ItemClickListener;

import java.util.ArrayList;

public final class RadioOptionAdapter extends RecyclerView.Adapter {
    public final ArrayList options;
    /**
     * -1 means no row is checked, since no position equals it.
     */
    public int selectedIndex;
    public final LambdaDispatcher listener;

    public RadioOptionAdapter(ArrayList arrayList, LambdaDispatcher lambdaDispatcher) {
        this.options = arrayList;
        this.listener = lambdaDispatcher;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RadioOptionViewHolder radioOptionViewHolder = (RadioOptionViewHolder) viewHolder;
        RadioOption radioOption = (RadioOption) this.options.get(i);
        RadioButton radioButton = radioOptionViewHolder.radioButton;
        radioButton.setText(radioOption.text);
        radioButton.setChecked(i == this.selectedIndex);
        // The listener is replaced on every bind, so a recycled button reports its current
        // position, not the one it was first bound to.
        radioButton.setOnClickListener(new ItemClickListener(this, i, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_radio_option, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new RadioOptionViewHolder(view);
    }
}
