/*
 * Exposes the views of the csh_video_player_fragment layout as public final fields, and gives
 * static methods that either inflate that layout or bind a view already inflated from it. Every
 * inflate and bind overload ends in a data binding library call that carries this layout's id.
 * When no component is given, the overloads fall back to the default binding component. The
 * binding the library returns fills the fields once in its constructor, so callers use these
 * fields in place of findViewById.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

/**
 * Fields are assigned only in the constructor and never change for the life of the binding.
 */
public abstract class CshVideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView cecStatusImg;

  @NonNull
  public final LinearLayout cshComponentLayout;

  @NonNull
  public final TextView cshRemainingTime;

  @NonNull
  public final TextView cshSubtitle;

  @NonNull
  public final TextView cshTemp;

  @NonNull
  public final TextView cshTitle;

  /**
   * This view and tvText have their text written by the binding on each full rebind, so text set
   * on them directly can be replaced after invalidateAll.
   */
  @NonNull
  public final TextView cshTitleRemainingTime;

  @NonNull
  public final EditText inputBatterySn;

  @NonNull
  public final ConstraintLayout inputView;

  @NonNull
  public final VideoView localVideoView;

  @NonNull
  public final ConstraintLayout manualFailView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinalBattery;

  @NonNull
  public final TextView tvFinalBatteryTemp;

  @NonNull
  public final TextView tvInitBattery;

  @NonNull
  public final TextView tvInitialBatteryTemp;

  @NonNull
  public final ConstraintLayout tvLayout;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * The first three arguments go to the base class, and then one view per field follows in field
   * order. Many parameters share a type (most are TextView), so passing two of them in the wrong
   * order still compiles but wires the wrong views.
   */
  public CshVideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, Button btnSkip, Button btnSubmit, ImageView cecStatusImg,
      LinearLayout cshComponentLayout, TextView cshRemainingTime, TextView cshSubtitle,
      TextView cshTemp, TextView cshTitle, TextView cshTitleRemainingTime,
      EditText inputBatterySn, ConstraintLayout inputView, VideoView localVideoView,
      ConstraintLayout manualFailView, TextView titleTxt, Toolbar toolbar, TextView toolbarTitle,
      TextView tvEndTime, TextView tvFinalBattery, TextView tvFinalBatteryTemp,
      TextView tvInitBattery, TextView tvInitialBatteryTemp, ConstraintLayout tvLayout,
      TextView tvStartTime, TextView tvSteps, TextView tvText, ConstraintLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.cecStatusImg = cecStatusImg;
    this.cshComponentLayout = cshComponentLayout;
    this.cshRemainingTime = cshRemainingTime;
    this.cshSubtitle = cshSubtitle;
    this.cshTemp = cshTemp;
    this.cshTitle = cshTitle;
    this.cshTitleRemainingTime = cshTitleRemainingTime;
    this.inputBatterySn = inputBatterySn;
    this.inputView = inputView;
    this.localVideoView = localVideoView;
    this.manualFailView = manualFailView;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEndTime = tvEndTime;
    this.tvFinalBattery = tvFinalBattery;
    this.tvFinalBatteryTemp = tvFinalBatteryTemp;
    this.tvInitBattery = tvInitBattery;
    this.tvInitialBatteryTemp = tvInitialBatteryTemp;
    this.tvLayout = tvLayout;
    this.tvStartTime = tvStartTime;
    this.tvSteps = tvSteps;
    this.tvText = tvText;
    this.videoLayout = videoLayout;
  }

  /**
   * attachToRoot only has an effect when root is non-null. The default component may itself be
   * null.
   */
  @NonNull
  public static CshVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in a single step that returns the typed binding for this
    // layout.
    return ViewDataBinding.<CshVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.csh_video_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return ViewDataBinding.<CshVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.csh_video_player_fragment, null, false, component);
  }

  public static CshVideoPlayerFragmentBinding bind(@NonNull View view) {
    // The view must come from csh_video_player_fragment, because the layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshVideoPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general binding, so the result is cast to this type.
    return (CshVideoPlayerFragmentBinding)bind(component, view, R.layout.csh_video_player_fragment);
  }
}
