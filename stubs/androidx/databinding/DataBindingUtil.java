/*
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served): inflates a
 * layout and creates its binding through the mappers that the app's generated
 * androidx.databinding.DataBinderMapperImpl collects.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's DataBindingUtil, this stub has no bind(View), getBinding or setContentView.
 */
public class DataBindingUtil {
  // The app generates androidx.databinding.DataBinderMapperImpl; the runtime finds it by name.
  private static final DataBinderMapper sMapper = loadAppMapper();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  private static DataBinderMapper loadAppMapper() {
    // The library constructs DataBinderMapperImpl directly, not by reflection.
    try {
      return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The app's DataBinderMapperImpl can't be created", e);
    }
  }

  public static void setDefaultComponent(DataBindingComponent bindingComponent) {
    sDefaultComponent = bindingComponent;
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  /** Inflates the layout and binds it; when attached, the views added to the parent are bound. */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!useChildren) {
      return bind(bindingComponent, view, layoutId);
    }
    int added = parent.getChildCount() - startChildren;
    if (added == 1) {
      return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
    }
    View[] views = new View[added];
    for (int i = 0; i < added; i++) {
      views[i] = parent.getChildAt(startChildren + i);
    }
    return bind(bindingComponent, views, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    T binding = (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    // This stub throws here, whereas the library's bind with a layout id returns the mapper's
    // null.
    if (binding == null) {
      throw new IllegalArgumentException("No binding class knows layout 0x"
          + Integer.toHexString(layoutId) + " with root tag " + root.getTag());
    }
    return binding;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
      int layoutId) {
    T binding = (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No binding class knows layout 0x"
          + Integer.toHexString(layoutId));
    }
    return binding;
  }
}
