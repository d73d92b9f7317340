/*
 * Binds the flow_selection layout: inflate builds its view tree unattached and hands the root to
 * bind, which finds the container and the recycler list by id, checks both exist, and keeps them
 * with the root in final fields.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.capture.R;

/**
 * View binding of R.layout.flow_selection: the root, the container that is shown while the end
 * test runs, and the list of flows.
 */
public final class FlowSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private FlowSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout with parent's layout params, without attaching it. */
  @NonNull
  public static FlowSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.flow_selection, parent, false);
    return bind(root);
  }

  @NonNull
  public static FlowSelectionBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.container);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // Both views are required, so a layout lacking either id fails here at once instead of leaving
    // a null field to fail later.
    if (container == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in flow_selection");
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
    // ClassCastException here.
    return new FlowSelectionBinding((ConstraintLayout) rootView, container, recyclerView);
  }
}
