/*
 * Abstract data-binding base exposing the submit button and a PreviewViewModel variable. The 1
 * passed to the superclass reserves one observable-field slot, which the subclass uses to watch
 * the view model's progress list.
 */
package pdde;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;

public abstract class PreviewBinding extends ViewDataBinding {
  public PreviewViewModel mViewModel;

  public final CshCustomButtom submitButton;

  public PreviewBinding(DataBindingComponent _bindingComponent, View _root,
      CshCustomButtom submitButton) {
    super((Object) _bindingComponent, _root, 1);
    this.submitButton = submitButton;
  }
}
