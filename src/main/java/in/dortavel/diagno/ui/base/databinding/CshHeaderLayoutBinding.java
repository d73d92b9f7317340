/*
 * Binds the csh_header_layout: a LinearLayout header holding title and subtitle TextViews, with
 * one bindable String variable for each view's text. The abstract setters let the concrete class
 * flag which string changed and schedule a rebind. The getters return the stored fields. Every
 * inflate and bind overload resolves through ViewDataBinding with the csh_header_layout resource,
 * using the default component when none is passed.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CshHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupHeader;

  @NonNull
  public final TextView groupSubtitle;

  @NonNull
  public final TextView groupTitle;

  /**
   * Written through setSubTitle in the subclass, and read by getSubTitle and by the rebind that
   * fills groupSubtitle.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * Written through setTitle, and read by getTitle and by the rebind that fills groupTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * groupHeader is the layout root itself, so it is passed separately from _root but refers to the
   * same view.
   */
  public CshHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupHeader, TextView groupSubtitle, TextView groupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHeader = groupHeader;
    this.groupSubtitle = groupSubtitle;
    this.groupTitle = groupTitle;
  }

  /**
   * Implementations store the value and request a rebind. Null is accepted and passed to the text
   * adapter as is.
   */
  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * Same contract as setSubTitle, for the title text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params even when attachToRoot is false.
    return ViewDataBinding.<CshHeaderLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<CshHeaderLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_header_layout, null, false, component);
  }

  public static CshHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a csh_header_layout, and the base bind result is cast to this type.
    return (CshHeaderLayoutBinding)bind(component, view, in.dortavel.diagno.ui.base.R.layout.csh_header_layout);
  }
}
