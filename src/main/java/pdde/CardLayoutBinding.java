/*
 * Abstract data-binding base for a layout whose only exposed view is a CardView. The 0 passed to
 * the superclass means it tracks no observable fields.
 */
package pdde;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final CardView cardView;

  public CardLayoutBinding(DataBindingComponent _bindingComponent, View _root, CardView cardView) {
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
