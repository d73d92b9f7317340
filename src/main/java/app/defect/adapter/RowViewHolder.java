/*
 * Holds one row's views, looked up once when the holder is built so that binding code can use
 * fields instead of repeated lookups. Each lookup is checked for null, so a layout that lacks one
 * of these ids throws at construction rather than at bind time. Each result is then cast to its
 * widget type, so an id on a different widget type fails here with a ClassCastException.
 */
package app.defect.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

public final class RowViewHolder extends RecyclerView.ViewHolder {
   /**
    * Kept alongside the views for code that binds this row.
    */
   public final ItemsPresenter owner;
   public final ImageView icon;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ConstraintLayout container;
   public final CircularProgressIndicator progressIndicator;
   public final TextView statusView;
   public final TextView detailView;
   public final View divider;
   public final Button primaryButton;
   public final Button secondaryButton;
   public final View footer;
   public final Button optionButtonOne;
   public final Button optionButtonTwo;
   public final Button optionButtonThree;
   public final Button optionButtonFour;

   public RowViewHolder(ItemsPresenter owner, View view) {
      super(view);
      this.owner = owner;
      // The single local found is reused for every lookup; each value is checked and cast before
      // it is reassigned.
      View found = view.findViewById(R.id.row_icon);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      icon = (ImageView) found;
      found = view.findViewById(R.id.row_title);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      titleView = (TextView) found;
      found = view.findViewById(R.id.row_subtitle);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      subtitleView = (TextView) found;
      found = view.findViewById(R.id.row_container);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      container = (ConstraintLayout) found;
      found = view.findViewById(R.id.row_progress);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      progressIndicator = (CircularProgressIndicator) found;
      found = view.findViewById(R.id.row_status);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      statusView = (TextView) found;
      found = view.findViewById(R.id.row_detail);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      detailView = (TextView) found;
      found = view.findViewById(R.id.row_divider);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      // Divider and footer are kept as plain View with no cast, so any widget type fits those ids.
      divider = found;
      found = view.findViewById(R.id.row_primary_button);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      primaryButton = (Button) found;
      found = view.findViewById(R.id.row_secondary_button);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      secondaryButton = (Button) found;
      found = view.findViewById(R.id.row_footer);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      footer = found;
      // Four option buttons are looked up unconditionally, so every row layout must contain all
      // four.
      found = view.findViewById(R.id.option_button_one);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      optionButtonOne = (Button) found;
      found = view.findViewById(R.id.option_button_two);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      optionButtonTwo = (Button) found;
      found = view.findViewById(R.id.option_button_three);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      optionButtonThree = (Button) found;
      found = view.findViewById(R.id.option_button_four);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      optionButtonFour = (Button) found;
   }
}
