/*
 * Holds typed references to the views of the csh_pixel_pdd layout and creates them either by
 * inflating that layout or by binding a view tree that is already inflated. Each public factory
 * takes the default binding component from DataBindingUtil and passes it to a deprecated overload
 * that takes the component explicitly. That overload calls the ViewDataBinding inflate or bind
 * machinery with the layout id.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CshAlneDexBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button openAboutButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View whiteDisplayView;

  /**
   * Called by the implementing subclass once the view tree is mapped; each view argument goes into
   * its matching final field, and the local field count goes to ViewDataBinding for its observable
   * slots.
   */
  public CshAlneDexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, Button nextButton, Button openAboutButton,
      Button previousButton, TextView subtitleText, TextView titleText, View whiteDisplayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.openAboutButton = openAboutButton;
    this.previousButton = previousButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.whiteDisplayView = whiteDisplayView;
  }

  @NonNull
  public static CshAlneDexBinding inflate(@NonNull LayoutInflater inflater) {
    // The component-only overload inflates with a null root and attachToRoot false, so the caller
    // must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshAlneDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshAlneDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshAlneDexBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_pixel_pdd, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CshAlneDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshAlneDexBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_pixel_pdd, root, attachToRoot, component);
  }

  @NonNull
  public static CshAlneDexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshAlneDexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated csh_pixel_pdd layout; the cast relies on the
    // library returning the binding registered for that layout id.
    return (CshAlneDexBinding)bind(component, view, in.dortavel.diagno.display.ui.R.layout.csh_pixel_pdd);
  }
}
