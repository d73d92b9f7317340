/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served).
 * Written from the generated *Binding / *BindingImpl classes of this project: it maps the views
 * of an inflated layout by their binding tags and ids, keeps the observed LiveData / StateFlow
 * fields of a binding and runs executeBindings on the main looper when one of them changes.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = new WeakHashMap<>();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final FieldListener[] mLocalFieldObservers;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mOnStartListener;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (mLifecycleOwner != null
          && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        // Runs again from the ON_START listener.
        return;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  /** Sets a variable by its BR id; returns false when the layout has no such variable. */
  public abstract boolean setVariable(int variableId, Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Observed LiveData and StateFlow fields follow this owner; without one they are not observed. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mOnStartListener != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (FieldListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  /** Runs the pending bindings now, on the calling thread. */
  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main looper (once, however often it is asked). */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    if (mLifecycleOwner != null
        && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    MAIN.post(mRebindRunnable);
  }

  /** An included binding rebinds through the binding that contains it. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  protected void setRootTag(View view) {
    BINDINGS_BY_ROOT.put(view, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      BINDINGS_BY_ROOT.put(view, this);
    }
  }

  /** The binding whose root is this view, or null. */
  static ViewDataBinding getBinding(View root) {
    return root == null ? null : BINDINGS_BY_ROOT.get(root);
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    return updateRegistration(localFieldId, observable, LiveDataListener::new);
  }

  /**
   * Observes {@code observable} in slot {@code localFieldId}, dropping what the slot observed
   * before. Returns true when the slot changed.
   */
  public boolean updateRegistration(int localFieldId, Object observable, ListenerFactory factory) {
    FieldListener current = mLocalFieldObservers[localFieldId];
    if (observable == null) {
      if (current == null) {
        return false;
      }
      current.unregister();
      mLocalFieldObservers[localFieldId] = null;
      return true;
    }
    if (current != null) {
      if (current.target() == observable) {
        return false;
      }
      current.unregister();
    }
    FieldListener listener = factory.create(this, localFieldId, observable);
    mLocalFieldObservers[localFieldId] = listener;
    listener.setLifecycleOwner(mLifecycleOwner);
    return true;
  }

  /** Called by a field listener: marks the binding dirty through onFieldChange and rebinds. */
  public void handleFieldChange(int localFieldId, Object object, int fieldId) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    if (listener == null || listener.target() != object) {
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  /** Watches one observable value for a binding slot. */
  public interface FieldListener {
    Object target();

    void setLifecycleOwner(LifecycleOwner owner);

    void unregister();
  }

  public interface ListenerFactory {
    FieldListener create(ViewDataBinding binding, int localFieldId, Object observable);
  }

  private static final class LiveDataListener implements FieldListener, Observer<Object> {
    private final ViewDataBinding binding;
    private final int localFieldId;
    @SuppressWarnings("unchecked")
    private final LiveData<Object> liveData;
    private LifecycleOwner owner;

    @SuppressWarnings("unchecked")
    LiveDataListener(ViewDataBinding binding, int localFieldId, Object observable) {
      this.binding = binding;
      this.localFieldId = localFieldId;
      this.liveData = (LiveData<Object>) observable;
    }

    @Override
    public Object target() {
      return liveData;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner newOwner) {
      if (owner != null) {
        liveData.removeObserver(this);
      }
      owner = newOwner;
      if (newOwner != null) {
        liveData.observe(newOwner, this);
      }
    }

    @Override
    public void unregister() {
      liveData.removeObserver(this);
      owner = null;
    }

    @Override
    public void onChanged(Object value) {
      binding.handleFieldChange(localFieldId, liveData, 0);
    }
  }

  /** Layouts included in a binding's layout, by the binding index of their parent view. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /**
   * Collects the views of a bound layout: a root tagged "layout/name_N" goes to index N, a view
   * tagged "binding_N" to index N, a view whose id is in viewsWithIds to the index mapped there,
   * and each included layout under an indexed parent is bound to its own binding.
   */
  protected static Object[] mapBindings(Object bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(Object bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (!isRoot && getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = parseTagIndex(tag, tag.lastIndexOf('_') + 1);
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseTagIndex(tag, BINDING_TAG_PREFIX.length());
    }
    if (index >= 0 && index < bindings.length) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else {
      index = -1;
      int id = view.getId();
      if (id != View.NO_ID && viewsWithIds != null) {
        int idIndex = viewsWithIds.get(id, -1);
        if (idIndex >= 0 && bindings[idIndex] == null) {
          bindings[idIndex] = view;
        }
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    int childCount = group.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = group.getChildAt(i);
      if (index >= 0 && includes != null && includes.layouts[index] != null
          && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        int slot = findInclude(childTag, includes, index, bindings);
        if (slot >= 0) {
          bindings[includes.indexes[index][slot]] = DataBindingUtil.bind(bindingComponent, child,
              includes.layoutIds[index][slot]);
          continue;
        }
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  /** The include slot whose layout name the tag "layout/name_N" names and is still unbound. */
  private static int findInclude(String tag, IncludedLayouts includes, int parentIndex,
      Object[] bindings) {
    if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return -1;
    }
    String name = tag.substring("layout/".length(), tag.length() - 2);
    String[] names = includes.layouts[parentIndex];
    for (int k = 0; k < names.length; k++) {
      if (name.equals(names[k]) && bindings[includes.indexes[parentIndex][k]] == null) {
        return k;
      }
    }
    return -1;
  }

  private static int parseTagIndex(String tag, int start) {
    int result = 0;
    if (start <= 0 || start >= tag.length()) {
      return -1;
    }
    for (int i = start; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      result = result * 10 + (c - '0');
    }
    return result;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  protected static <T> T getFromArray(T[] array, int index) {
    if (array == null || index < 0 || index >= array.length) {
      return null;
    }
    return array[index];
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  public static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static long safeUnbox(Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  public static float safeUnbox(Float boxed) {
    return boxed == null ? 0f : boxed;
  }

  public static double safeUnbox(Double boxed) {
    return boxed == null ? 0d : boxed;
  }

  public static char safeUnbox(Character boxed) {
    return boxed == null ? '\u0000' : boxed;
  }
}
