/*
 * Exposes typed fields for nine views of the csh_fragment_copy_screen layout: two ConstraintLayout
 * containers, a title and a question TextView, an ImageView, the two AppCompatButtons cshCopyScrNo
 * and cshCopyScrYes, a LevelView and a plain View. It declares no bindable variables, so a screen
 * only reads these references and sets nothing through the binding. Its inflate and bind overloads
 * all pass this layout id to ViewDataBinding.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.display.ui.tests.selvavik.view.LevelView;

public abstract class CshFragmentSelvaVikBinding extends ViewDataBinding {
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView copyScrQuest;

  @NonNull
  public final TextView copyScrTitle;

  @NonNull
  public final ConstraintLayout cpScrBottomContainer;

  @NonNull
  public final ImageView cpScrTitleGif;

  @NonNull
  public final ConstraintLayout cpScrTopContainer;

  @NonNull
  public final AppCompatButton cshCopyScrNo;

  @NonNull
  public final AppCompatButton cshCopyScrYes;

  @NonNull
  public final LevelView mainLevelView;

  /**
   * The local field count goes to ViewDataBinding to size its observer table. Each view argument
   * is stored as given into a final field, so the references stay fixed for the life of the
   * binding.
   */
  public CshFragmentSelvaVikBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, TextView copyScrQuest, TextView copyScrTitle,
      ConstraintLayout cpScrBottomContainer, ImageView cpScrTitleGif,
      ConstraintLayout cpScrTopContainer, AppCompatButton cshCopyScrNo,
      AppCompatButton cshCopyScrYes, LevelView mainLevelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.copyScrQuest = copyScrQuest;
    this.copyScrTitle = copyScrTitle;
    this.cpScrBottomContainer = cpScrBottomContainer;
    this.cpScrTitleGif = cpScrTitleGif;
    this.cpScrTopContainer = cpScrTopContainer;
    this.cshCopyScrNo = cshCopyScrNo;
    this.cshCopyScrYes = cshCopyScrYes;
    this.mainLevelView = mainLevelView;
  }

  /**
   * Uses the default component from DataBindingUtil; root receives the inflated tree only when
   * attachToRoot is true.
   */
  @NonNull
  public static CshFragmentSelvaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout params are applied.
   */
  @NonNull
  public static CshFragmentSelvaVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal uses csh_fragment_copy_screen to build the matching binding, and every other
   * inflate overload ends up here.
   */
  @NonNull
  @Deprecated
  public static CshFragmentSelvaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentSelvaVikBinding>inflateInternal(inflater, R.layout.csh_fragment_copy_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentSelvaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentSelvaVikBinding>inflateInternal(inflater, R.layout.csh_fragment_copy_screen, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the cast below holds only for views
   * from csh_fragment_copy_screen.
   */
  public static CshFragmentSelvaVikBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentSelvaVikBinding bind(@NonNull View view, @Nullable Object component) {
    return (CshFragmentSelvaVikBinding)bind(component, view, R.layout.csh_fragment_copy_screen);
  }
}
