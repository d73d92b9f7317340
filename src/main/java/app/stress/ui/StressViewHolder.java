/*
 * Binds the long-duration stress test item in a list. bindBody builds one row per stress
 * parameter, each with a localized title and its status. It then restarts two coroutines in the
 * view model's scope: one kept on the view model as its resumed job, and one kept here as
 * dialogJob. The public job, dialog and battery fields are shared with the collectors in this
 * package, which read and replace them. Rebinding cancels the earlier jobs and dismisses any
 * popup, so one set of jobs runs per bound view model.
 */
package app.stress.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import app.battery.ui.StressVideoDialog;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.longduration.ui.databinding.CshStressItemBinding;
import in.dortavel.diagno.longduration.ui.databinding.CshStressViewBinding;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;
import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;
import in.dortavel.diagno_longduration.types.StressParameter;
import in.dortavel.localization.core.LocalizationUtility;
import in.dortavel.cec.app.R;

public final class StressViewHolder extends BaseTestItemViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public View contentView;
    /**
     * Set by bindBody only when the bound value is a BrineVexViewModel, otherwise null. The popup
     * collector reads it for the battery flag.
     */
    public BrineVexViewModel batteryViewModel;
    /**
     * Replaced by DiagnoStateCollector on Start or a custom-resolver pending state, together with
     * temperatureJob.
     */
    public Job cpuJob;
    /**
     * May be null. In that case rows get no title or status, and popups cannot be shown.
     */
    public final FragmentActivity fragment;
    public final CshTestListItemLayoutBinding itemBinding;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The current video popup, written by the popup collector and cleared on each bind.
     */
    public StressVideoDialog popupDialog;
    public final CshStressViewBinding stressBinding;
    public Job temperatureJob;
    public Job dialogJob;

    /**
     * Only viewLifecycleOwner is checked for null; the activity may be null.
     */
    public StressViewHolder(CshTestListItemLayoutBinding cshTestListItemLayoutBinding, CshStressViewBinding cshStressViewBinding, FragmentActivity activity, LifecycleOwner viewLifecycleOwner) {
        super(cshTestListItemLayoutBinding);
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        this.itemBinding = cshTestListItemLayoutBinding;
        this.stressBinding = cshStressViewBinding;
        this.fragment = activity;
        this.lifecycleOwner = viewLifecycleOwner;
    }

    @Override // in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
    public final void bindBody(BaseTestViewModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        CshStressViewBinding stressBinding = this.stressBinding;
        stressBinding.executePendingBindings();
        LongDurationViewModel longDurationViewModel = (LongDurationViewModel) value;
        LinearLayout componentLayout = stressBinding.componentLayout;
        Intrinsics.checkNotNullExpressionValue(componentLayout, "componentLayout");
        // Clearing first keeps a recycled holder from piling up duplicate rows on each bind.
        componentLayout.removeAllViews();
        Iterable<StressParameter> stressParameters = (Iterable<StressParameter>) longDurationViewModel.getStressParameters();
        LayoutInflater fromContext = LayoutInflater.from(componentLayout.getContext());
        for (StressParameter parameter : stressParameters) {
            // Inflating with attachToParent set to true adds each row to componentLayout in
            // parameter order.
            CshStressItemBinding cshStressItemBindingInflate = CshStressItemBinding.inflate(fromContext, componentLayout, true);
            Intrinsics.checkNotNullExpressionValue(cshStressItemBindingInflate, "inflate(...)");
            cshStressItemBindingInflate.setViewModel(longDurationViewModel);
            cshStressItemBindingInflate.setLifecycleOwner(this.lifecycleOwner);
            cshStressItemBindingInflate.executePendingBindings();
            FragmentActivity activity = this.fragment;
            if (activity != null) {
                // A null parameter gives -1 and an unmapped ordinal gives 0. Neither matches a
                // branch, so that row keeps its default title. For example, CPU maps to 3 and gets
                // the CPU title and getCpuStatus.
                int index = parameter == null ? -1 : StressParameterSwitchMap.$SwitchMap$in$dortavel$diagno_longduration$types$StressParameter[parameter.ordinal()];
                if (index == 1) {
                    Resources resources = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    cshStressItemBindingInflate.testTitle.setText(LocalizationUtility.INSTANCE.getLocalizedResources(activity, resources).getString(R.string.stress_battery_title));
                    cshStressItemBindingInflate.setCurrentStatus(longDurationViewModel.getBatteryStatus());
                } else if (index == 2) {
                    Resources resources = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    cshStressItemBindingInflate.testTitle.setText(LocalizationUtility.INSTANCE.getLocalizedResources(activity, resources).getString(R.string.stress_temperature_title));
                    cshStressItemBindingInflate.setCurrentStatus(longDurationViewModel.getTemperatureStatus());
                } else if (index == 3) {
                    Resources resources = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    cshStressItemBindingInflate.testTitle.setText(LocalizationUtility.INSTANCE.getLocalizedResources(activity, resources).getString(R.string.stress_cpu_title));
                    cshStressItemBindingInflate.setCurrentStatus(longDurationViewModel.getCpuStatus());
                }
            }
        }
        // value is the same object as longDurationViewModel, so this only checks its runtime type.
        this.batteryViewModel = value instanceof BrineVexViewModel ? (BrineVexViewModel) value : null;
        Job resumedJob = longDurationViewModel.getResumedJob();
        // The previous resumed job is kept on the view model, which can outlive this bind. It is
        // cancelled so only the newest runner stays active.
        if (resumedJob != null) {
            resumedJob.cancel(null);
        }
        longDurationViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(longDurationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongDurationActionRunner(this, longDurationViewModel, null, 0)));
        Job job = this.dialogJob;
        if (job != null) {
            job.cancel(null);
        }
        // The old popup is dismissed and forgotten before dialogJob restarts, so the new collector
        // starts with no dialog.
        DialogFragment stressVideoDialog = this.popupDialog;
        if (stressVideoDialog != null) {
            stressVideoDialog.dismissAllowingStateLoss();
        }
        this.popupDialog = null;
        this.dialogJob = BuildersKt.launch(ViewModelKt.getViewModelScope(longDurationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongDurationActionRunner(this, longDurationViewModel, null, 1));
    }

}
