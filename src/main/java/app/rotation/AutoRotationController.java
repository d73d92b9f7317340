/*
 * Runs the auto-rotation test based on the system auto-rotate setting. When the setting is on,
 * startRotationTest locks the activity to portrait and enables an orientation listener built with
 * this controller and the view model. When it is off, the test fails at once; in event mode, a
 * confirmation event is shown after a short delay instead. finishTest routes each result and
 * disables any current listener.
 */
package app.rotation;

import app.diagno.actions.FunctionDispatcher;

import app.sensors.AutoRotationOrientationListener;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.util.Misc;

import kotlin.jvm.functions.Function1;

/**
 * Runs the auto-rotation test based on the system accelerometer-rotation setting and
 * hands the result either to viewModel.postResult(...) or to the resultCallback.
 */
public final class AutoRotationController {

    /**
     * True only for the int constructor. It decides whether a disabled setting fails the test or
     * defers a confirmation event, and whether finishTest stops the view model.
     */
    public final boolean eventMode;
    /**
     * Latest listener from startRotationTest. It is unset until a test starts, so every disabling
     * path checks it for null.
     */
    public AutoRotationOrientationListener orientationListener;
    /**
     * Receives the result in finishTest when the view model is not an AutoRotationViewModel; only
     * startRotationTest sets it.
     */
    public Function1 resultCallback;

    public AutoRotationController() {
        this.eventMode = false;
    }

    // Any value enables event mode.
    public AutoRotationController(int mode) {
        this.eventMode = true;
    }

    /**
     * Disable the live orientation listener.
     */
    public final void disableOrientationListener() {
        OrientationEventListener l = orientationListener;
        if (l != null) l.disable();
    }

    public final void checkAutoRotation(FragmentActivity activity, BaseTestViewModel viewModel) {
        ContentResolver resolver = activity.getContentResolver();
        // A missing setting reads as 0 and counts as disabled; only the value 1 lets the test
        // resume.
        boolean enabled = Settings.System.getInt(resolver, "accelerometer_rotation", 0) == 1;
        if (enabled) {
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        } else {
            // checkAutoRotation never sets resultCallback. For other view model types, the failure
            // goes to the callback of an earlier startRotationTest, or nowhere if none ran.
            failRotationTest(viewModel);
        }
    }

    public final void startRotationTest(FragmentActivity activity,
                                        BaseTestViewModel viewModel,
                                        View anchorView,
                                        Function1 onResultPosted) {
        // Stored before anything else, so any later finishTest for a non-AutoRotationViewModel
        // reaches this caller.
        resultCallback = onResultPosted;
        ContentResolver resolver = activity.getContentResolver();
        boolean enabled = Settings.System.getInt(resolver, "accelerometer_rotation", 0) == 1;
        if (enabled) {
            if (viewModel instanceof AutoRotationViewModel) {
                ((AutoRotationViewModel) viewModel).setStarted(true);
            }
            // 1 is SCREEN_ORIENTATION_PORTRAIT. The configuration orientation read next is given
            // to the listener as its starting value.
            activity.setRequestedOrientation(1);
            int orientation = activity.getResources().getConfiguration().orientation;
            AutoRotationOrientationListener listener =
                    new AutoRotationOrientationListener(activity, orientation, this, viewModel, 1);
            orientationListener = listener;
            listener.enable();

            // Each matching view model type gets an OrientationDisabler, so stopping that view
            // model turns this listener off.
            if (viewModel instanceof AutoRotationViewModel) {
                ((AutoRotationViewModel) viewModel).onStopListener(new OrientationDisabler(this, 0));
            }
            if (viewModel instanceof SensorHelpViewModel) {
                ((SensorHelpViewModel) viewModel).onStopListener(new OrientationDisabler(this, 1));
            }
            if (viewModel instanceof IvrViewModel) {
                ((IvrViewModel) viewModel).onStopListener(new OrientationDisabler(this, 2));
            }
            return;
        }
        if (!eventMode) {
            failRotationTest(viewModel);
            return;
        }
        // The CONFIRM event config is read now. After 150 ms on the main thread, a kind-0
        // DeferredAction pauses the view model and passes it a callback that resolves this event
        // at the anchor view.
        EventUIModel uiModel = (EventUIModel) viewModel.uiModel().getValue();
        EventUIItemModel eventConfig = Misc.INSTANCE.getEventConfig(uiModel, EventTypes.CONFIRM);
        new Handler(Looper.getMainLooper()).postDelayed(
                new DeferredAction(viewModel, eventConfig, activity, anchorView, this, 0),
                150L);
    }

    public final void failRotationTest(BaseTestViewModel viewModel) {
        DiagnoseResult result = new DiagnoseResult(
                SensorTestType.AUTO_ROTATION.getId(),
                "ar",
                new TestResultStatus.FAIL(ResultFailReason.NONE),
                null,
                null,
                false,
                56,
                null
        );
        finishTest(viewModel, result, DiagnoState.Failed.INSTANCE);
    }

    public final void finishTest(BaseTestViewModel viewModel, DiagnoseResult result, DiagnoState state) {
        if (viewModel instanceof AutoRotationViewModel) {
            viewModel.postResult(result);
        } else {
            Function1 cb = resultCallback;
            if (cb != null) cb.invoke(result);
        }
        OrientationEventListener listener = orientationListener;
        if (listener != null) listener.disable();
        // For example, in default mode with auto-rotate off, the failure is posted and the
        // listener is disabled, but onStop is skipped.
        if (eventMode) {
            viewModel.onStop(state, Boolean.TRUE, new FunctionDispatcher(17));
        }
    }
}
