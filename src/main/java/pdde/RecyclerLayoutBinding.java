/*
 * Abstract data-binding base for a layout holding a RecyclerView and a LinearLayout container. The
 * 0 passed up means it tracks no observable fields. inflate builds it from the fragment_help_steps
 * layout with the default component and leaves attaching the root to parent to the caller.
 */
package pdde;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.dortavel.cec.app.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public RecyclerLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, LinearLayout container) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_steps, parent, false,
        DataBindingUtil.getDefaultComponent());
  }
}
