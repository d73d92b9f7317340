/*
 * Implements the IVR test callbacks by turning each request into work posted to the main looper,
 * and shows the IVR dialog fragment when a test starts. The Wi-Fi, airplane mode and test start
 * requests post IvrPendingRunnable objects, which route through IvrDialogHandler back into this
 * object. This object holds the alert dialog views and the anchor view that those handlers read
 * and write.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dispatch.DispatchRunnable;

import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrTestCallback;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.tests.ivr.SimSlot;

import kotlin.jvm.internal.Intrinsics;

public final class IvrUiController implements IvrTestCallback {
    public final Context application;
    public final FragmentActivity activity;
    /**
     * Read by IvrDialogHandler as the view each alert dialog is shown against; nothing in this
     * class assigns it.
     */
    public View anchorView;
    public IvrTestFragment dialogFragment;
    /**
     * Last views returned by showAlertDialog; IvrDialogHandler checks them so a dialog is not
     * shown twice.
     */
    public View firstAlertDialogView;
    public View secondAlertDialogView;
    public final IvrViewModel viewModel;

    public IvrUiController(IvrViewModel viewModel, Context application, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.viewModel = viewModel;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void requestInsertSim(SimSlot simSlot) {
        Intrinsics.checkNotNullParameter(simSlot, "simSlot");
        // Posted on the main looper after 150 ms, so it runs on the UI thread whichever thread the
        // request came from.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(23, this, simSlot), 150L);
    }

    @Override
    public final void requestDisableWifi() {
        // Same 150 ms delay; runnable code 1 leads to the first alert dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new IvrPendingRunnable(this, 1), 150L);
    }

    @Override
    public final void requestDisableAirplaneMode(SimSlot simSlot) {
        Intrinsics.checkNotNullParameter(simSlot, "simSlot");
        // Posted with no delay; runnable code 2 leads to the second alert dialog.
        new Handler(Looper.getMainLooper()).post(new IvrPendingRunnable(this, 2));
    }

    @Override
    public final void onTestStart() {
        // Queued on the main looper rather than run inline; runnable code 0 passes the handler
        // that marks the test as started.
        new Handler(Looper.getMainLooper()).post(new IvrPendingRunnable(this, 0));
        CshLogger.INSTANCE.d("ivrssssss", "showIVRFragmentDialog");
        String name = IvrTestFragment.class.getName();
        IvrUIController$showIVRFragmentDialog$1 callback = new IvrUIController$showIVRFragmentDialog$1(this);
        IvrViewModel viewModel = this.viewModel;
        // Any IvrViewModel that is not an Ivr1ViewModel gets the name ivr2.
        String testName = (viewModel instanceof Ivr1ViewModel ? (Ivr1ViewModel) viewModel : null) != null ? "ivr1" : "ivr2";
        IvrTestFragment fragment = new IvrTestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("call_back", callback);
        bundle.putString("test_name", testName);
        fragment.setArguments(bundle);
        this.dialogFragment = fragment;
        // Marked not cancelable before it is added.
        fragment.setCancelable(false);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        IvrTestFragment dialogFragment = this.dialogFragment;
        Intrinsics.checkNotNull(dialogFragment);
        // Adds the dialog fragment without a container, tagged with its class name
        transaction.add(0, dialogFragment, name);
        // commitAllowingStateLoss lets this run even after the activity has saved its state, but
        // the added fragment may then be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onStop() {
    }
}
