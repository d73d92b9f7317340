/*
 * Runs an audio-jack output check by owning one SpeakerRouteMonitor at a time and reporting the
 * outcome through onComplete as a TestResultStatus and a DiagnoState. onCreate or onCreateNew
 * builds the monitor, attaches a new AudioRouteManager to it, starts that manager and registers
 * the monitor's receiver with the application; onStop reverses those steps and drops the monitor.
 * startDiagnoseStart and checkStatus read the monitor's route check, so they belong between a
 * create call and onStop. Without a monitor, checkStatus fails its not-null check, while
 * startDiagnoseStart returns false.
 */
package in.dortavel.diagno.multimedia.tests.audiojack;

import app.systemevents.SpeakerRouteMonitor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class AudioJackController extends BaseDiagnoseController {
    /**
     * Null until onCreate or onCreateNew runs, and null again after onStop; every method that
     * reads it depends on that order.
     */
    @Nullable
    private SpeakerRouteMonitor mManager;
    @NotNull
    private final Application application;
    /**
     * Takes a status and a state. It is handed to each monitor the create methods build and is
     * also called directly by startDiagnoseStart.
     */
    @NotNull
    private final Function2 onComplete;
    /**
     * Returns a Boolean that startDiagnoseStart unboxes and passes to the route check; it also
     * decides whether a true check is reported as a failure.
     */
    @NotNull
    private final Function0 hasShownPopup;

    public AudioJackController(@NotNull Application application, @NotNull Function2 onComplete, @NotNull Function0 hasShownPopup) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(hasShownPopup, "hasShownPopup");
        this.application = application;
        this.onComplete = onComplete;
        this.hasShownPopup = hasShownPopup;
    }

    /**
     * True when the monitor's route check, called with false, answers false; throws through the
     * not-null check if no monitor exists.
     */
    public final boolean checkStatus() {
        SpeakerRouteMonitor speakerRouteMonitor = this.mManager;
        Intrinsics.checkNotNull(speakerRouteMonitor);
        return !speakerRouteMonitor.checkOutputRoute(false);
    }

    @NotNull
    public final Application getApplication() {
        return application;
    }

    @NotNull
    public final Function0 getHasShownPopup() {
        return hasShownPopup;
    }

    @NotNull
    public final Function2 getOnComplete() {
        return onComplete;
    }

    /**
     * Overwrites mManager without stopping the previous monitor or unregistering its receiver, so
     * callers pair each create call with an onStop.
     */
    public final void onCreate(@NotNull SpeakerDiagnoseCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        SpeakerRouteMonitor routeMonitor = new SpeakerRouteMonitor(this.application, callback, this.onComplete);
        mManager = routeMonitor;
        // The manager is built after the monitor because it takes the monitor as an argument, and
        // it is stored back on the monitor so onStop can reach it.
        routeMonitor.audioRouteManager = new AudioRouteManager(this.application, routeMonitor);
        SpeakerRouteMonitor speakerRouteMonitor = this.mManager;
        if (speakerRouteMonitor != null) {
            AudioRouteManager audioRouteManager = speakerRouteMonitor.audioRouteManager;
            // Mirrors an unset lateinit property: throws if the manager was never assigned.
            if (audioRouteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                throw null;
            }
            audioRouteManager.onStart();
            // Registration uses the monitor's own application, receiver and filter; onStop
            // unregisters that same receiver.
            speakerRouteMonitor.application.registerReceiver(speakerRouteMonitor.bluetoothStateReceiver, speakerRouteMonitor.routeChangeFilter);
        }
    }

    /**
     * Same setup as onCreate, except the monitor receives a null callback.
     */
    public final void onCreateNew() {
        SpeakerRouteMonitor routeMonitor = new SpeakerRouteMonitor(this.application, null, this.onComplete);
        mManager = routeMonitor;
        routeMonitor.audioRouteManager = new AudioRouteManager(this.application, routeMonitor);
        SpeakerRouteMonitor speakerRouteMonitor = this.mManager;
        if (speakerRouteMonitor != null) {
            AudioRouteManager audioRouteManager = speakerRouteMonitor.audioRouteManager;
            if (audioRouteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                throw null;
            }
            audioRouteManager.onStart();
            speakerRouteMonitor.application.registerReceiver(speakerRouteMonitor.bluetoothStateReceiver, speakerRouteMonitor.routeChangeFilter);
        }
    }

    public final void onStop() {
        SpeakerRouteMonitor speakerRouteMonitor = this.mManager;
        if (speakerRouteMonitor != null) {
            AudioRouteManager audioRouteManager = speakerRouteMonitor.audioRouteManager;
            if (audioRouteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                throw null;
            }
            audioRouteManager.onStop();
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; the catch keeps the rest of the teardown running in that case.
            try {
                speakerRouteMonitor.application.unregisterReceiver(speakerRouteMonitor.bluetoothStateReceiver);
            } catch (Exception e) {
                // receiver may not be registered
            }
            // Clears the callback so the stopped monitor keeps no reference to the caller's
            // callback.
            speakerRouteMonitor.diagnoseCallback = null;
        }
        // Set even when no monitor existed, so a second onStop does nothing.
        mManager = null;
    }

    /**
     * Example: with the popup flag false and a true route check, it returns false and reports
     * nothing. With the flag true and a true check, it reports FAIL with Failed. With a false
     * check, it reports SUCCESS with Completed and returns true.
     */
    public final boolean startDiagnoseStart() {
        if (mManager == null) {
            return false;
        }
        boolean showResultPopup = ((Boolean) hasShownPopup.invoke()).booleanValue();
        SpeakerRouteMonitor speakerRouteMonitor = this.mManager;
        Intrinsics.checkNotNull(speakerRouteMonitor);
        if (speakerRouteMonitor.checkOutputRoute(showResultPopup)) {
            if (showResultPopup) {
                onComplete.invoke(new TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed.INSTANCE);
            }
            return false;
        }
        onComplete.invoke(TestResultStatus.SUCCESS.INSTANCE, DiagnoState.Completed.INSTANCE);
        return true;
    }
}
