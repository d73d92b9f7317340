/*
 * Click listener for one row action. It picks which owner callback to fire from mode and passes
 * the row position to it. Every mode does nothing once model.processed is true, so a handled row
 * ignores further taps. Mode 0 calls onSelect with the position. The other modes call onAction
 * with the position, a flag and an optional option number.
 */
package app.defect.adapter;

import android.view.View;

import popups.ActivePopup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RowClickListener implements View.OnClickListener {
   public final int mode;
   public final ActivePopup model;
   public final ItemsPresenter owner;
   public final int position;

   public RowClickListener(ActivePopup model, ItemsPresenter owner, int position, int mode) {
      this.mode = mode;
      this.model = model;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // Only mode 0 goes through onSelect; all other modes use onAction.
         if (!this.model.processed) {
            ((Function1)this.owner.onSelect).invoke(position);
         }
         break;
      case 1:
         // Mode 1 is the only one that passes TRUE.
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.TRUE, (Integer)null);
         }
         break;
      case 2:
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.FALSE, (Integer)null);
         }
         break;
      case 3:
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.FALSE, 1);
         }
         break;
      case 4:
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.FALSE, 2);
         }
         break;
      case 5:
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.FALSE, 3);
         }
         break;
      default:
         // Any unknown mode acts like mode 2.
         if (!this.model.processed) {
            ((Function3)this.owner.onAction).invoke(position, Boolean.FALSE, (Integer)null);
         }
      }

   }
}
