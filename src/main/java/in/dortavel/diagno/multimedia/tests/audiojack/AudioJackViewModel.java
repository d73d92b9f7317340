/*
 * Drives the audio-jack test's lifecycle. onStart creates a fresh AudioJackController whose
 * onComplete posts a DiagnoseResult and stops the test; initController then starts its route
 * monitor with the screen's callback. startDiagnoseStart checks the READ_PHONE_STATE permission
 * list on API 31 and higher, asks for it once through a Pending pause, and fails with
 * PERMISSION_DENIED if it is still missing after a request. Controller teardown is posted to the
 * main looper from onStop and from non-pending pauses, so a permission prompt leaves the monitor
 * running.
 */
package in.dortavel.diagno.multimedia.tests.audiojack;

import systemevents.AudioJackCompanion;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import app.enummap.PermissionType;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.multimedia.MultimediaPermissions;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioJackViewModel extends BaseTestViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    @Nullable
    private AudioJackController controller;

    /**
     * Set only after the permission prompt answers true; a later check that still lacks the
     * permissions then fails instead of asking again. Reset in onStart and on denial.
     */
    private boolean isRequestedForPermission;

    /**
     * Reset to false by each onStart. The controller reads it through a lambda at check time, so
     * setHasShownPopup calls made before the check take effect.
     */
    private boolean hasShownPopup;

    @NotNull
    public static final AudioJackCompanion Companion = new AudioJackCompanion();
    /**
     * Builds the permission list from a Context; because it is static, every instance and the
     * companion accessor share it.
     */
    @NotNull
    private static final Function1 requiredPermission = it -> requiredPermission$lambda$11((Context) it);

    private static final PermissionItem[] requiredPermission$lambda$11(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return MultimediaPermissions.INSTANCE.getPermissions(context, PermissionType.READ_PHONE_STATE);
    }

    public AudioJackViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }

    public static final Function1 access$getRequiredPermission$cp() {
        return requiredPermission;
    }

    private final void checkPermission() {
        // Below API 31 the permission check is skipped and the controller runs directly.
        if (Build.VERSION.SDK_INT >= 31) {
            String[] array = AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication()));
            if (!PermissionHelper.hasPermissions(getApplication(), array)) {
                // The first check that finds the permissions missing asks for them. Once a grant
                // has set the flag, any later check that still finds them missing fails instead.
                if (!this.isRequestedForPermission) {
                    requestSpeakerPermission();
                } else {
                    onComplete(new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed.INSTANCE, null);
                }
                return;
            }
        }
        // Does nothing if onStart has not created a controller or onStop has cleared it. The
        // returned boolean is dropped because the controller reports through onComplete.
        AudioJackController audioJackController = this.controller;
        if (audioJackController != null) {
            audioJackController.startDiagnoseStart();
        }
    }

    private final void requestSpeakerPermission() {
        // Pauses with a Pending state that carries the permission list, so onPause skips
        // controller teardown. The answer callback handles either the grant or the denial.
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, it -> requestSpeakerPermission$lambda$6(this, (Boolean) it), null), it -> requestSpeakerPermission$lambda$7((Boolean) it));
    }

    /**
     * On a grant, marks the request as made and resumes. On a denial, posts a PERMISSION_DENIED
     * result, resets the flag and stops as Failed.
     */
    private static final Unit requestSpeakerPermission$lambda$6(AudioJackViewModel model, Boolean b) {
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            model.isRequestedForPermission = true;
            model.onResume(DiagnoState.Resumed.INSTANCE, it -> requestSpeakerPermission$lambda$6$lambda$4((Boolean) it));
        } else {
            model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            model.isRequestedForPermission = false;
            model.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, it -> requestSpeakerPermission$lambda$6$lambda$5((Boolean) it));
        }
        return Unit.INSTANCE;
    }

    private static final Unit requestSpeakerPermission$lambda$6$lambda$4(Boolean b) {
        return Unit.INSTANCE;
    }

    private static final Unit requestSpeakerPermission$lambda$6$lambda$5(Boolean b) {
        return Unit.INSTANCE;
    }

    private static final Unit requestSpeakerPermission$lambda$7(Boolean b) {
        return Unit.INSTANCE;
    }

    private final AudioJackController getController() {
        // Links the controller's onComplete to posting a result and stopping with the given state,
        // and links its popup query to the current hasShownPopup value.
        return new AudioJackController(getApplication(),
                (status, state) -> getController$lambda$1(this, (TestResultStatus) status, (DiagnoState) state),
                () -> getController$lambda$2(this));
    }

    private static final Unit getController$lambda$1(AudioJackViewModel model, TestResultStatus result, DiagnoState state) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(state, "state");
        model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), result, null, null, false, 56, null));
        // Stopping here also queues controller teardown through onStop's main-looper post.
        model.onStop(state, Boolean.TRUE, it -> getController$lambda$1$lambda$0((Boolean) it));
        return Unit.INSTANCE;
    }

    private static final Unit getController$lambda$1$lambda$0(Boolean b) {
        return Unit.INSTANCE;
    }

    private static final boolean getController$lambda$2(AudioJackViewModel model) {
        return model.hasShownPopup;
    }

    private final void onComplete(TestResultStatus status, DiagnoState state, Object extra) {
        // Unlike the other result posts in this class, passes extra as the result's fourth
        // argument.
        postResult(new DiagnoseResult(getId(), getResultKey(), status, extra, null, false, 48, null));
        onStop(state, Boolean.TRUE, it -> onComplete$lambda$3((Boolean) it));
    }

    private static final Unit onComplete$lambda$3(Boolean b) {
        return Unit.INSTANCE;
    }

    public final boolean getHasShownPopup() {
        return this.hasShownPopup;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Key placed in every DiagnoseResult this model posts.
        return "aj";
    }

    public final void initController(@NotNull SpeakerDiagnoseCallback speakerDiagnoseCallback) {
        Intrinsics.checkNotNullParameter(speakerDiagnoseCallback, "callback");
        AudioJackController audioJackController = this.controller;
        // Does nothing before onStart creates a controller. Calling it twice makes the controller
        // build a second monitor without stopping the first.
        if (audioJackController != null) {
            audioJackController.onCreate(speakerDiagnoseCallback);
        }
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Pending pauses, such as the permission request, keep the monitor running. Other pauses
        // stop the monitor but keep the controller, so initController can start it again.
        if (!(state instanceof DiagnoState.Pending)) {
            // Handler.post always queues the teardown, so it runs on the main thread after
            // super.onPause returns.
            new Handler(Looper.getMainLooper()).post(() -> onPause$lambda$9(this));
        }
        super.onPause(state, onChange);
    }

    private static final void onPause$lambda$9(AudioJackViewModel model) {
        AudioJackController audioJackController = model.controller;
        if (audioJackController != null) {
            audioJackController.onStop();
        }
    }

    public final void onSkip() {
        postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SKIP.INSTANCE, null, null, false, 56, null));
        // Passes FALSE as the second stop argument, where the result paths pass TRUE.
        onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, it -> onSkip$lambda$8((Boolean) it));
    }

    private static final Unit onSkip$lambda$8(Boolean b) {
        return Unit.INSTANCE;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Resets per-run state and builds a new controller before the base class starts, so each
        // run begins with no permission request made and no popup shown.
        this.isRequestedForPermission = false;
        this.controller = getController();
        this.hasShownPopup = false;
        super.onStart(state, onChange);
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean b, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Stops the monitor and clears the controller on the main thread after super.onStop. Later
        // startDiagnoseStart or initController calls then do nothing until the next onStart.
        new Handler(Looper.getMainLooper()).post(() -> onStop$lambda$10(this));
        super.onStop(state, b, onChange);
    }

    private static final void onStop$lambda$10(AudioJackViewModel model) {
        AudioJackController audioJackController = model.controller;
        if (audioJackController != null) {
            audioJackController.onStop();
        }
        model.controller = null;
    }

    public final void setHasShownPopup(boolean hasShownPopup) {
        this.hasShownPopup = hasShownPopup;
    }

    public final void startDiagnoseStart() {
        checkPermission();
    }

    /** The controller's result callback in static form (ActionDispatcher kind 8). */
    public static Unit postControllerResult(AudioJackViewModel model, TestResultStatus result, DiagnoState state) {
        // Throws if result or state is null, because the lambda checks both before posting.
        return getController$lambda$1(model, result, state);
    }

    /** The speaker permission's answer in static form (DispatchFunction kind 10). */
    public static Unit onAudioJackFlag(AudioJackViewModel model, Boolean granted) {
        // A null granted counts as a denial, since only Boolean.TRUE is treated as a grant.
        return requestSpeakerPermission$lambda$6(model, granted);
    }
}
