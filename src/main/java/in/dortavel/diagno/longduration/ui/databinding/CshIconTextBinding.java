/*
 * Base binding for an icon-plus-label row. It exposes the ImageView and two bindable values, an
 * icon drawable and a label string, whose setters are left to CshIconTextBindingImpl so that
 * setting a value also schedules a rebind. The static inflate and bind overloads resolve through
 * the csh_icon_text layout id and the module's mapper.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.R;

public abstract class CshIconTextBinding extends ViewDataBinding {
  public final ImageView icon;

  /**
   * Written by the subclass setter; getIconSrc returns null until one is called.
   */
  @Bindable
  protected Drawable mIconSrc;

  @Bindable
  protected String mLabel;

  public CshIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setIconSrc(Drawable iconSrc);

  public Drawable getIconSrc() {
    return mIconSrc;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  public static CshIconTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CshIconTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshIconTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CshIconTextBinding>inflateInternal(inflater, R.layout.csh_icon_text, root, attachToRoot, component);
  }

  @Deprecated
  public static CshIconTextBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CshIconTextBinding>inflateInternal(inflater, R.layout.csh_icon_text, null, false, component);
  }

  public static CshIconTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshIconTextBinding bind(View view, Object component) {
    // The cast holds because the mapper builds CshIconTextBindingImpl for this layout when the
    // root tag matches.
    return (CshIconTextBinding)bind(component, view, R.layout.csh_icon_text);
  }
}
