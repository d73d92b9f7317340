/*
 * Abstract data-binding base for a progress row: a circular indicator, a status image and a
 * message text, plus two bindable variables, text and status. The fields are public for reading,
 * but changes must go through setText and setStatus so the subclass marks them dirty and rebinds.
 * The 0 passed up means there are no observable fields.
 */
package pdde;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.sealed.ProgressStatus;

public abstract class ProgressBinding extends ViewDataBinding {
  public String text;

  public ProgressStatus status;

  public final CircularProgressIndicator progressIndicator;

  public final ImageView statusImage;

  public final CshCustomTextView messageText;

  public ProgressBinding(DataBindingComponent _bindingComponent, View _root,
      CircularProgressIndicator progressIndicator, ImageView statusImage,
      CshCustomTextView messageText) {
    super((Object) _bindingComponent, _root, 0);
    this.progressIndicator = progressIndicator;
    this.statusImage = statusImage;
    this.messageText = messageText;
  }

  public abstract void setText(String text);

  public abstract void setStatus(ProgressStatus status);
}
