/*
 * Fragment that lists per-image defect status for a device report in a vertical RecyclerView, with
 * a switch that chooses which of two held responses feeds the list. When its view is created it
 * loads the shared settings and wires the binding. It then applies the switch's current state
 * once. If a stored transaction id exists, it also records an environment flag in preferences,
 * starts the host's timeout and launches a coroutine tied to the view lifecycle. The two response
 * fields and the adapter are only read in this class, so until something assigns them, toggling
 * the switch changes nothing visible.
 */
package app.tnc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.diagnostics.base.BaseDiagnoActivity;
import app.diagnostics.base.BaseResourceFragment;
import app.ui.compose.ResultCallbacks;
import app.dispatch.ViewModelCoroutine;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.cdp.R;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.databinding.DeviceReportListBinding;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.pdd.common.remote.model.PddEndResponse;
import in.dortavel.pdd.common.remote.model.PddImageStatus;

import jb.DefectStatusAdapter;

import settings.AppSettings;
import settings.PreferenceUtils2;

import java.util.List;

public final class DeviceReportFragment extends BaseResourceFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Response whose image list is shown while the switch is on.
     */
    public PddEndResponse pddEndResponse;
    public DeviceReportListBinding binding;
    public DefectStatusAdapter adapter;
    /**
     * Response whose image list is shown while the switch is off.
     */
    public PddEndResponse fallbackResponse;


    /**
     * The list source follows isChecked: on uses pddEndResponse and off uses fallbackResponse. If
     * the chosen response or the adapter is null, no list is set. The adapter is still told to
     * redraw whenever it exists.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<PddImageStatus> pddImageStatusList;
        List<PddImageStatus> pddImageStatusList2;
        DefectStatusAdapter defectStatusAdapter;
        if (isChecked) {
            PddEndResponse pddEndResponse = this.pddEndResponse;
            if (pddEndResponse != null && (defectStatusAdapter = this.adapter) != null) {
                pddImageStatusList2 = pddEndResponse.getPddImageStatusList();
                defectStatusAdapter.setPddImageStatus(pddImageStatusList2);
            }
        } else {
            PddEndResponse pddEndResponse2 = this.fallbackResponse;
            if (pddEndResponse2 != null && (defectStatusAdapter = this.adapter) != null) {
                pddImageStatusList = pddEndResponse2.getPddImageStatusList();
                defectStatusAdapter.setPddImageStatus(pddImageStatusList);
            }
        }
        DefectStatusAdapter defectStatusAdapter2 = this.adapter;
        if (defectStatusAdapter2 != null) {
            defectStatusAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself. The binding is kept for onViewCreated.
        DeviceReportListBinding inflate = DeviceReportListBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager;
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // With no context nothing is set up, and the switch never gets its listener.
        if (context != null) {
            // Create the shared settings instance on first use
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings = AppSettings.instance;
            appSettings.load();
            this.resourceProvider = new ResourceProvider(context);
            DeviceReportListBinding deviceReportListBinding = this.binding;
            deviceReportListBinding.setLifecycleOwner(getViewLifecycleOwner());
            // Orientation 1 is vertical and not reversed.
            linearLayoutManager = new LinearLayoutManager(context, 1, false);
            DeviceReportListBinding deviceReportListBinding3 = this.binding;
            deviceReportListBinding3.cdpDeviceReportList.setLayoutManager(linearLayoutManager);
            DeviceReportListBinding deviceReportListBinding4 = this.binding;
            deviceReportListBinding4.executePendingBindings();
            DeviceReportListBinding deviceReportListBinding5 = this.binding;
            deviceReportListBinding5.idSwitch.setOnCheckedChangeListener(this);
            DeviceReportListBinding deviceReportListBinding6 = this.binding;
            deviceReportListBinding6.cshFilterSubtitle.setText(this.resourceProvider != null ? this.resourceProvider.getString(R.string.cash_sdk_report_device_prediagnostic) : null);
            DeviceReportListBinding deviceReportListBinding7 = this.binding;
            // Runs the handler once with the switch's current state, so the list matches the
            // switch before the user toggles it.
            onCheckedChanged(deviceReportListBinding7.idSwitch, deviceReportListBinding7.idSwitch.isChecked());
            Context context2 = getContext();
            if (context2 != null) {
                String pddTxnId = CecPreference.getPddTxnId(context2);
                if (pddTxnId != null) {
                    // IS-X-APP-KEY becomes true only when APP_ENV is stored as 1; a missing
                    // APP_ENV reads as -1 and gives false. apply writes asynchronously.
                    SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("PREFERENCES_SDK", 0);
                    sharedPreferences.edit().putBoolean("IS-X-APP-KEY", sharedPreferences.getInt("APP_ENV", -1) == 1).apply();
                    ResultCallbacks listener = this.listener;
                    // The listener must be a BaseDiagnoActivity here, or the cast throws
                    // ClassCastException.
                    if (listener != null) {
                        ((BaseDiagnoActivity) listener).startTimeout(true);
                    }
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // view is destroyed. It receives the transaction id and this fragment.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCoroutine(pddTxnId, this, null, 18));
                }
            }
        }
    }
}
