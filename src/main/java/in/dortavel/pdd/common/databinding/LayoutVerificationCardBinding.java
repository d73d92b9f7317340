/*
 * Gives typed access to the thirteen named views of layout_verification_card: a CardView at the
 * top, image views and their frame containers, a LinearLayout, custom text views, a
 * ConstraintLayout and a circular progress indicator. An instance is made by inflating that layout
 * or by binding a view tree already inflated from it. Every overload reaches the same
 * ViewDataBinding helper with R.layout.layout_verification_card, which creates the concrete
 * subclass for that layout. The subclass fills the thirteen final fields once through the
 * constructor, and one of them, cshLayoutChoserCard, is the root view itself. Callers read these
 * fields directly.
 */
package in.dortavel.pdd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.R;

public abstract class LayoutVerificationCardBinding extends ViewDataBinding {
  @NonNull
  public final CshCustomTextView btnMirrorFlow;

  @NonNull
  public final CircularProgressIndicator cshCommonProgress;

  @NonNull
  public final LinearLayout cshDetailParent;

  @NonNull
  public final ImageView cshIvFlowLarge;

  @NonNull
  public final FrameLayout cshIvFlowParent;

  @NonNull
  public final ImageView cshIvFlowSmall;

  /**
   * This field holds the root of the inflated tree, not a child view, because the subclass passes
   * array slot 0 here.
   */
  @NonNull
  public final CardView cshLayoutChoserCard;

  @NonNull
  public final FrameLayout imageParentLarge;

  @NonNull
  public final FrameLayout imageParentSmall;

  @NonNull
  public final ConstraintLayout progressParent;

  @NonNull
  public final CshCustomTextView tvText;

  @NonNull
  public final CshCustomTextView tvTextError;

  @NonNull
  public final ImageView uploadStatus;

  /**
   * Takes the views in alphabetical field order; the subclass passes array slots in this order,
   * for example slot 7 first for btnMirrorFlow and slot 12 last for uploadStatus.
   */
  public LayoutVerificationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CshCustomTextView btnMirrorFlow, CircularProgressIndicator cshCommonProgress,
      LinearLayout cshDetailParent, ImageView cshIvFlowLarge, FrameLayout cshIvFlowParent,
      ImageView cshIvFlowSmall, CardView cshLayoutChoserCard, FrameLayout imageParentLarge,
      FrameLayout imageParentSmall, ConstraintLayout progressParent, CshCustomTextView tvText,
      CshCustomTextView tvTextError, ImageView uploadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMirrorFlow = btnMirrorFlow;
    this.cshCommonProgress = cshCommonProgress;
    this.cshDetailParent = cshDetailParent;
    this.cshIvFlowLarge = cshIvFlowLarge;
    this.cshIvFlowParent = cshIvFlowParent;
    this.cshIvFlowSmall = cshIvFlowSmall;
    this.cshLayoutChoserCard = cshLayoutChoserCard;
    this.imageParentLarge = imageParentLarge;
    this.imageParentSmall = imageParentSmall;
    this.progressParent = progressParent;
    this.tvText = tvText;
    this.tvTextError = tvTextError;
    this.uploadStatus = uploadStatus;
  }

  @NonNull
  public static LayoutVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the CardView; with true,
    // the card is also added to root.
    return ViewDataBinding.<LayoutVerificationCardBinding>inflateInternal(inflater, R.layout.layout_verification_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller has to put the returned card into a
    // container.
    return ViewDataBinding.<LayoutVerificationCardBinding>inflateInternal(inflater, R.layout.layout_verification_card, null, false, component);
  }

  public static LayoutVerificationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerificationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the CardView at the top of a tree inflated from layout_verification_card,
    // because the helper resolves the binding by that layout id before the cast.
    return (LayoutVerificationCardBinding)bind(component, view, R.layout.layout_verification_card);
  }
}
