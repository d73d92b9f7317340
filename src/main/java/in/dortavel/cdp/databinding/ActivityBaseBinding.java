/*
 * Base binding for activity_base. The generated subclass passes the views it found into the
 * constructor, and every static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with this layout id. Each method uses DataBindingUtil's default component unless the
 * caller gives one. The three-argument inflate attaches to root only when attachToRoot is true,
 * while the one-argument form inflates with no parent and no attach.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.activity_base by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView drawer;

  @NonNull
  public final LinearLayout langContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView drawer,
      LinearLayout langContainer,
      LinearLayout mainContainer,
      Toolbar toolbar,
      TextView tvTitle) {
    // The superclass stores _root first, and getRoot, which the langCodeTv initializer below
    // calls, depends on that.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.drawer = drawer;
    this.langContainer = langContainer;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one last set through DataBindingUtil.setDefaultComponent, and
    // it is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  /**
   * The view must be the root of activity_base.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing the generated activity_base subclass when the
    // binding is made.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }

  /** The current language's code, shown in langContainer (MainActivity's language switch). */
  @NonNull
  public final TextView langCodeTv = (TextView) getRoot().findViewById(R.id.lang_code_tv);
}
