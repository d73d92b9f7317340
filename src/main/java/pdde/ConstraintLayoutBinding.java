/*
 * Abstract data-binding base for a screen made of a constraint root, several buttons, two images,
 * two radio buttons, a footer and text views. The constructor takes seventeen views and stores
 * them in final fields. Four more views (content, loading, option and secondary text) are plain
 * fields that the generated subclass assigns after super returns. getThumbnailGroup and
 * getCaptureHint only return existing fields under other names. inflate builds the binding from
 * the fragment_qr_code layout through the default component.
 */
package pdde;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.cec.app.R;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final Button button;

  public final CshCustomButtom primaryButton;

  public final CshCustomButtom secondaryButton;

  public final CshCustomButtom tertiaryButton;

  public final ImageView imageStart;

  public final ImageView imageEnd;

  public final RadioButton radioFirst;

  public final RadioButton radioSecond;

  public final LinearLayout footer;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout bottomLayout;

  public final CshCustomTextView titleText;

  public final CshCustomTextView subtitleText;

  public final CshCustomTextView descriptionText;

  public final CshCustomTextView noteText;

  public final CshCustomTextView hintText;

  /** Set by the Impl from slots 15, 6, 16 and 7. */
  public ConstraintLayout contentView;

  /**
   * Like contentView, this field is not final. It is null while the super constructor runs and is
   * set only afterwards by the subclass.
   */
  public ProgressBar loadingView;

  public CshCustomTextView optionView;

  public CshCustomTextView secondaryText;

  public ConstraintLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root, Button button,
      CshCustomButtom primaryButton, CshCustomButtom secondaryButton,
      CshCustomButtom tertiaryButton, ImageView imageStart, ImageView imageEnd,
      RadioButton radioFirst, RadioButton radioSecond, LinearLayout footer,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CshCustomTextView titleText,
      CshCustomTextView subtitleText, CshCustomTextView descriptionText,
      CshCustomTextView noteText, CshCustomTextView hintText) {
    // The 0 tells ViewDataBinding there are no observable fields to track, so the subclass's
    // onFieldChange never has one to handle.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
    this.button = button;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.footer = footer;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.hintText = hintText;
  }

  /** The thumbnail strip (bottom layout) that the capture screen shows once a rear image is taken. */
  public ConstraintLayout getThumbnailGroup() {
    return bottomLayout;
  }

  /** The capture instruction (hint text) that the capture screen hides once an image is taken. */
  public CshCustomTextView getCaptureHint() {
    return hintText;
  }

  public static ConstraintLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToParent is false, so the caller must add the returned root to parent, which only
    // supplies layout params. The result is cast to this class, so the layout's generated binding
    // must extend it.
    return (ConstraintLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_code, parent, false,
        DataBindingUtil.getDefaultComponent());
  }
}
