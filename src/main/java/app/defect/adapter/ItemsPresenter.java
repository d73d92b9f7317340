package app.defect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.pdd.ui.DefectImageViewHolder;
import app.pdd.ui.ItemClickListener;
import popups.ActivePopup;
import com.squareup.picasso.Picasso;
import in.dortavel.cec.app.R;
import java.util.List;

/**
 * List adapter of two screens. The defect gallery (built with a click callback) shows one image per
 * URL and reports the clicked position; the popup sheet (built with an answer and a select
 * callback) shows one row per pending popup, whose buttons answer it through RowClickListener.
 * The list handed in is kept, not copied, so the owner's edits show after a submit.
 */
public final class ItemsPresenter extends RecyclerView.Adapter {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_POPUP = 1;

    public List items;
    public final Object clickCallback;
    public final Object onAction;
    public final Object onSelect;

    public ItemsPresenter(List items, Object clickCallback) {
        this.items = items;
        this.clickCallback = clickCallback;
        this.onAction = null;
        this.onSelect = null;
    }

    public ItemsPresenter(List items, Object onAction, Object onSelect) {
        this.items = items;
        this.clickCallback = null;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    public final void submitList(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public final void submit(List list) {
        submitList(list);
    }

    public final void setItems(List list) {
        submitList(list);
    }

    public final void submitItems(List list) {
        submitList(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.clickCallback != null ? TYPE_IMAGE : TYPE_POPUP;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_IMAGE) {
            View view = inflater.inflate(R.layout.item_defect_image, parent, false);
            DefectImageViewHolder holder = new DefectImageViewHolder(view);
            holder.image = view.findViewById(R.id.defect_image);
            return holder;
        }
        return new RowViewHolder(this, inflater.inflate(R.layout.item_popup_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefectImageViewHolder) {
            DefectImageViewHolder imageHolder = (DefectImageViewHolder) holder;
            Picasso.get().load((String) this.items.get(position)).into(imageHolder.image);
            imageHolder.image.setOnClickListener(new ItemClickListener(this, position, 0));
            return;
        }
        RowViewHolder row = (RowViewHolder) holder;
        ActivePopup popup = (ActivePopup) this.items.get(position);
        row.titleView.setText(popup.request.testInfo.testName);
        // Modes as RowClickListener reads them: 0 selects, 1 answers yes, 2 no, 3 to 5 no with
        // the chosen option 1 to 3; the last option answers no without a choice.
        row.container.setOnClickListener(new RowClickListener(popup, this, position, 0));
        row.primaryButton.setOnClickListener(new RowClickListener(popup, this, position, 1));
        row.secondaryButton.setOnClickListener(new RowClickListener(popup, this, position, 2));
        row.optionButtonOne.setOnClickListener(new RowClickListener(popup, this, position, 3));
        row.optionButtonTwo.setOnClickListener(new RowClickListener(popup, this, position, 4));
        row.optionButtonThree.setOnClickListener(new RowClickListener(popup, this, position, 5));
        row.optionButtonFour.setOnClickListener(new RowClickListener(popup, this, position, 6));
    }
}
