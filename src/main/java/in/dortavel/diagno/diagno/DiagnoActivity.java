/*
 * Hosts the diagnostics screen. It inflates the activity layout, links the result view model to
 * the diagnostic view model, and wires a custom toolbar title and back button. It then reads the
 * SDK launch data from the intent. When that data is present, it is pointed at the container view,
 * stored and used to set up device info, its theme is registered, and the hardware fragment is
 * shown in that container.
 */
package in.dortavel.diagno.diagno;

import app.collector.CompatHelper;

import app.defect.adapter.ClickDispatcher;

import app.localization2.LocalizedActivityBase;

import app.diagno.viewmodel.DiagnoViewModelGetter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.hardware.util.HardwareUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.databinding.CshActivityDiagnoBinding;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DiagnoActivity extends LocalizedActivityBase {
    public static final int $stable = 8;
    @NotNull
    private final Lazy diagnoViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DiagnoViewModel.class), new DiagnoViewModelGetter(this, 1), new DiagnoViewModelGetter(this, 0), new DiagnoViewModelGetter(this, 2));
    @NotNull
    private final Lazy resultViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResultViewModel.class), new DiagnoViewModelGetter(this, 4), new DiagnoViewModelGetter(this, 3), new DiagnoViewModelGetter(this, 5));

    private final DiagnoViewModel getDiagnoViewModel() {
        return (DiagnoViewModel) this.diagnoViewModelLazy.getValue();
    }

    private final ResultViewModel getResultViewModel() {
        return (ResultViewModel) this.resultViewModelLazy.getValue();
    }

    private static final void onCreate$navigateBack(
            DiagnoActivity activity, View view) {
        activity.onBackPressed();
    }

    // Entry point used by the toolbar back button's click listener.
    public static void handleBackClick(DiagnoActivity activity, View view) {
        onCreate$navigateBack(activity, view);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding inflate = CshActivityDiagnoBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The lifecycle owner must be set so that LiveData bound in the layout updates while the
        // activity is active.
        inflate.setLifecycleOwner(this);
        setContentView(inflate.getRoot());
        // Registration runs before the intent data is read, so the result view model is linked
        // before setDiagnoData and before the hardware fragment is shown.
        getDiagnoViewModel().register(getResultViewModel());
        Toolbar toolbar = (Toolbar) findViewById(R.id.cshToolbar);
        // The toolbar's title is copied into this custom view, and the action bar's own title is
        // turned off below so it is not shown twice.
        View findViewById2 = toolbar.findViewById(R.id.cshTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        TextView textView = (TextView) findViewById2;
        setSupportActionBar(toolbar);
        textView.setText(toolbar.getTitle());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((Button) toolbar.findViewById(R.id.cshBack)).setOnClickListener(new ClickDispatcher(5, this));
        // On API 33 and above the data is read through CompatHelper, and older versions use the
        // untyped getParcelableExtra with key key_sdk_data. Either path may yield null, and a null
        // result skips all the setup below.
        DiagnoSdkData diagnoSdkData = Build.VERSION.SDK_INT >= 33 ? (DiagnoSdkData) CompatHelper.getSdkData(getIntent()) : (DiagnoSdkData) getIntent().getParcelableExtra("key_sdk_data");
        if (diagnoSdkData != null) {
            // Set before the data is stored, because the same object later supplies
            // containerViewId for the fragment.
            diagnoSdkData.setContainerViewId(R.id.cshContainer);
            getDiagnoViewModel().setDiagnoData(diagnoSdkData);
            DiagnoViewModel diagnoViewModel3 = getDiagnoViewModel();
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            diagnoViewModel3.initDeviceInfo(diagnoSdkData, applicationContext);
            // The theme is registered before the hardware fragment is shown below.
            CshTheme.INSTANCE.registerTheme(diagnoSdkData.getThemeResponse$diagno_release(), this);
            DiagnoViewModel diagnoViewModel4 = getDiagnoViewModel();
            int containerViewId = diagnoSdkData.getContainerViewId();
            String deviceName = diagnoSdkData.getDeviceName();
            // A missing device name is passed as Unknown, so the fragment never receives null.
            HardwareUtils.showHardwareFragment(this, diagnoViewModel4, containerViewId, deviceName == null ? "Unknown" : deviceName);
        }
    }
}
