/*
 * Declares the typed view references for the battery soaking dialog layout and the static entry
 * points that inflate or bind it. Each inflate and bind overload fills in the default binding
 * component and funnels into ViewDataBinding.inflateInternal or bind with the
 * csh_battery_soaking_dialog layout id. The concrete instance comes from the module's mapper,
 * which builds CshBatterySoakingDialogBindingImpl. The layout declares no bindable variables, so
 * the class holds only final view fields.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.longduration.ui.R;

public abstract class CshBatterySoakingDialogBinding extends ViewDataBinding {
  /**
   * The layout's root view; the implementation passes binding slot 0 here.
   */
  public final ConstraintLayout bgView;

  public final ConstraintLayout bottomLayout;

  public final Button btnEnd;

  public final Button btnFail;

  public final Button btnStart;

  public final Button btnSubmit;

  public final ImageView closeBtn;

  public final EditText commentBox;

  public final ImageView img;

  public final RecyclerView manualRecycle;

  public final ConstraintLayout manualView;

  public final View shadowView;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final TextView tvBatteryPer;

  public final TextView tvBatteryTitle;

  public final TextView tvSubtitleFaild;

  public final TextView tvTime;

  public final TextView tvTimeTitle;

  public final TextView tvTitle;

  public final TextView tvTitleFaild;

  public final ConstraintLayout viewData;

  public final View viewImg;

  /**
   * Parameter order must match the cast order in CshBatterySoakingDialogBindingImpl, since each
   * argument is stored in the field of the same name and a mismatch would attach the wrong view to
   * a field.
   */
  public CshBatterySoakingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgView, ConstraintLayout bottomLayout, Button btnEnd, Button btnFail,
      Button btnStart, Button btnSubmit, ImageView closeBtn, EditText commentBox, ImageView img,
      RecyclerView manualRecycle, ConstraintLayout manualView, View shadowView, Toolbar toolbar,
      TextView toolbarTitle, TextView tvBatteryPer, TextView tvBatteryTitle,
      TextView tvSubtitleFaild, TextView tvTime, TextView tvTimeTitle, TextView tvTitle,
      TextView tvTitleFaild, ConstraintLayout viewData, View viewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.btnEnd = btnEnd;
    this.btnFail = btnFail;
    this.btnStart = btnStart;
    this.btnSubmit = btnSubmit;
    this.closeBtn = closeBtn;
    this.commentBox = commentBox;
    this.img = img;
    this.manualRecycle = manualRecycle;
    this.manualView = manualView;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBatteryPer = tvBatteryPer;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvSubtitleFaild = tvSubtitleFaild;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTitleFaild = tvTitleFaild;
    this.viewData = viewData;
    this.viewImg = viewImg;
  }

  public static CshBatterySoakingDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CshBatterySoakingDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBatterySoakingDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return ViewDataBinding.<CshBatterySoakingDialogBinding>inflateInternal(inflater, R.layout.csh_battery_soaking_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static CshBatterySoakingDialogBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CshBatterySoakingDialogBinding>inflateInternal(inflater, R.layout.csh_battery_soaking_dialog, null, false, component);
  }

  public static CshBatterySoakingDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBatterySoakingDialogBinding bind(View view, Object component) {
    // The base bind looks up the mapper for this layout id. The cast holds because the mapper
    // returns CshBatterySoakingDialogBindingImpl for it, and a root tag for another layout throws
    // there instead.
    return (CshBatterySoakingDialogBinding)bind(component, view, R.layout.csh_battery_soaking_dialog);
  }
}
