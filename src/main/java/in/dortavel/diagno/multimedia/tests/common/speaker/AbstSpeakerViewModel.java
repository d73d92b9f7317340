/*
 * Runs a speaker diagnostic test. It builds a SpeakerController from three subclass flags
 * (headphone, ear speaker and speaker) and a maximum count. On API 31 and later it checks the
 * phone-state permission before playback starts. Each outcome is posted as a DiagnoseResult and
 * then followed by onStop. onStart must run first, because it resets the flags and creates the
 * controller; until then, and again after onStop clears it, the forwarding methods do nothing or
 * return null. A denial, or a grant still missing after one request, fails the test.
 */
package in.dortavel.diagno.multimedia.tests.common.speaker;

import app.speaker.AbstSpeakerViewModelCompanion;

import app.speaker.SpeakerTest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.EventData;
import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.enummap.PermissionType;

/**
 * Subclasses choose which audio routes are tested through the three abstract flags; the
 * permission, result and teardown flow is shared by all of them.
 */
public abstract class AbstSpeakerViewModel extends BaseTestViewModel {
    @NotNull
    public static final AbstSpeakerViewModelCompanion Companion = new AbstSpeakerViewModelCompanion();

    /**
     * Used by getMaxCount when neither the test model nor its extra data supplies a max count.
     */
    private static final int DEFAULT_WAV_MAX_COUNT = 3;

    @NotNull
    private final SavedStateHandle savedStateHandle;
    /**
     * Created in onStart and cleared inside the runnable that onStop posts, so every method that
     * forwards to it checks for null first.
     */
    @Nullable
    private SpeakerController controller;
    /**
     * Set only when the user allows the permission request, and reset in onStart; checkPermission
     * reads it to choose between asking and failing.
     */
    private boolean isRequestedForPermission;
    /**
     * Holds what the controller's startDiagnoseStart returned; it is false when there was no
     * controller, and it keeps its old value when the permission check returns early.
     */
    private boolean startedPlaying;

    public AbstSpeakerViewModel(@NotNull Application application,
                                @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds a new controller on each call. Its status callback posts a result with no extra data
     * and then stops the test with finish set to TRUE and the state the controller reported.
     */
    private final SpeakerController getController() {
        return new SpeakerController(getApplication(), testWithHeadphone(),
                testEarSpeaker(), testWithSpeaker(), getMaxCount(), null, new Function2<TestResultStatus, DiagnoState, Unit>() {
            @Override
            public Unit invoke(TestResultStatus result, DiagnoState state) {
                postResult(new DiagnoseResult(getId(), getResultKey(), result, null, null, false, 56, null));
                onStop(state, Boolean.TRUE, stop -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same post-then-stop sequence as the controller callback, but it carries extra data; the
     * permission path passes a null extra.
     */
    private final void onComplete(TestResultStatus status, DiagnoState state, Object extra) {
        postResult(new DiagnoseResult(getId(), getResultKey(), status, extra, null, false, 48, null));
        onStop(state, Boolean.TRUE, AbstSpeakerViewModel::ignoreCompletion);
    }

    private static Unit ignoreCompletion(Boolean aBoolean) {
        return Unit.INSTANCE;
    }

    /**
     * Static so the permission list can be fetched with only a Context, as getRequiredPermissions
     * does, before any view model exists.
     */
    @NotNull
    public static final Function1<Context, PermissionItem[]> requiredPermission = new Function1<Context, PermissionItem[]>() {
        @Override
        @NotNull
        public PermissionItem[] invoke(@NotNull Context it) {
            return MultimediaPermissions.INSTANCE.getPermissions(it, PermissionType.READ_PHONE_STATE);
        }
    };

    /**
     * Pauses in a Pending state that carries the needed permissions. The user's answer reaches
     * onPermissionResult through the Pending state's callback, so the pause callback is ignored.
     */
    private final void requestSpeakerPermission() {
        PermissionItem[] permissionItems = requiredPermission.invoke(getApplication());
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired(permissionItems),
                null, isAllowed -> onPermissionResult(this, isAllowed), null),
                AbstSpeakerViewModel::ignorePermissionResult);
    }

    private static Unit ignorePermissionResult(Boolean stop) {
        return Unit.INSTANCE;
    }

    /**
     * Below API 31 no check is made and playback starts directly.
     */
    private final void checkPermission(Function0<Unit> onShowCallAlert) {
        if (Build.VERSION.SDK_INT >= 31) {
            String[] permissions = AbstPermissions.toArray(requiredPermission.invoke(getApplication()));

            if (!PermissionHelper.hasPermissions(getApplication(), permissions)) {
                // Ask once; a second missing grant fails the test.
                if (!this.isRequestedForPermission) {
                    requestSpeakerPermission();
                } else {
                    onComplete(new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                            DiagnoState.Failed.INSTANCE, null);
                }
                return;
            }
        }
        // Only reached once the permissions are held or not required.
        SpeakerController speakerController = this.controller;
        this.startedPlaying = speakerController != null ? speakerController.startDiagnoseStart(onShowCallAlert) : false;
    }

    /**
     * Static, so the view model is passed in explicitly. If allowed, it marks the request as made
     * and resumes. Any other value, including null, posts FAIL with PERMISSION_DENIED, clears the
     * flag and stops with Failed and finish set to TRUE.
     */
    private static final Unit onPermissionResult(AbstSpeakerViewModel viewModel, Boolean isAllowed) {
        if (Intrinsics.areEqual(isAllowed, Boolean.TRUE)) {
            viewModel.isRequestedForPermission = true;
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new Function1<Boolean, Unit>() {

                @Override
                public Unit invoke(Boolean resumed) {
                    return Unit.INSTANCE;
                }
            });
        } else {
            viewModel.postResult(new DiagnoseResult(viewModel.getId(), viewModel.getResultKey(),
                    new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            viewModel.isRequestedForPermission = false;
            viewModel.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, AbstSpeakerViewModel::ignoreDenial);
        }
        return Unit.INSTANCE;
    }

    private static Unit ignoreDenial(Boolean stop) {
        return Unit.INSTANCE;
    }

    /**
     * The three flags are read only when getController runs in onStart, so a changed value applies
     * from the next start.
     */
    public abstract boolean testWithHeadphone();

    public abstract boolean testEarSpeaker();

    public abstract boolean testWithSpeaker();

    /**
     * Resetting both flags lets a restarted test ask for the permission again. super.onStart runs
     * only after the new controller is in place.
     */
    @Override
    public void onStart(@NotNull DiagnoState reason, @NotNull Function1<? super Boolean, Unit> onChange) {
        this.isRequestedForPermission = false;
        this.startedPlaying = false;
        this.controller = getController();
        super.onStart(reason, onChange);
    }

    @Override
    public void onStop(@NotNull DiagnoState reason, @Nullable Boolean finish, @NotNull Function1<? super Boolean, Unit> onChange) {
        // The logging and release are posted to the main looper. When onStop is called on the main
        // thread, super.onStop therefore finishes before this runnable runs, and the controller
        // field is read at that later time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Logs ringer mode and media volume, then releases the controller.
                @Nullable String ringerMode;
                SpeakerController controller = AbstSpeakerViewModel.this.controller;
                if (controller != null) {
                    SpeakerTest manager = controller.getMManager();
                    if (manager != null) {
                        // -1 matches none of the ringer constants, so a missing AudioManager logs
                        // "unknown", while a missing controller or manager logs null.
                        int ringerModeInt = -1;
                        AudioManager audioManager = manager.getAudioManager();
                        if (audioManager != null) {
                            ringerModeInt = audioManager.getRingerMode();
                        }

                        switch (ringerModeInt) {
                            case AudioManager.RINGER_MODE_VIBRATE: {
                                ringerMode = "vibrate";
                                break;
                            }
                            case AudioManager.RINGER_MODE_NORMAL: {
                                ringerMode = "normal";
                                break;
                            }
                            case AudioManager.RINGER_MODE_SILENT: {
                                ringerMode = "silent";
                                break;
                            }
                            default: {
                                ringerMode = "unknown";
                                break;
                            }
                        }
                    } else {
                        ringerMode = null;
                    }
                } else {
                    ringerMode = null;
                }

                // The media (STREAM_MUSIC) volume, converted to text; it is null when there is no
                // controller or no manager.
                String volume;
                SpeakerController volumeController = AbstSpeakerViewModel.this.controller;
                if (volumeController != null) {
                    SpeakerTest volumeManager = volumeController.getMManager();
                    if (volumeManager != null) {
                        AudioManager audioManager = volumeManager.getAudioManager();
                        volume = String.valueOf(audioManager != null
                                ? Integer.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) : null);
                    } else {
                        volume = null;
                    }
                } else {
                    volume = null;
                }

                // Only the test id, the volume and the ringer mode are filled in; every other
                // field is null.
                EventData eventData = new EventData(getId(), null, null,
                        null, null, null, null, null, volume,
                        null, ringerMode, null, null, null,
                        null, null, null, null, null,
                        null, null, null);
                Event event = new Event("volume_level", System.currentTimeMillis(),
                        eventData, null);
                CDPAnalytics.INSTANCE.addEvent(event, getApplication());

                SpeakerController speakerController = AbstSpeakerViewModel.this.controller;
                if (speakerController != null) {
                    speakerController.onStop();
                }
                // After this, every forwarding method is a no-op until the next onStart.
                AbstSpeakerViewModel.this.controller = null;
            }
        });
        super.onStop(reason, finish, onChange);
    }

    /**
     * The controller is paused in every case. For any state other than Pending it is also stopped
     * on the main thread; a Pending pause, such as the permission request, keeps it so playback
     * can go on afterwards.
     */
    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onStop) {
        SpeakerController controller = this.controller;
        if (controller != null) {
            controller.onPause();
        }
        if (!(state instanceof DiagnoState.Pending)) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    SpeakerController speakerController = AbstSpeakerViewModel.this.controller;
                    if (speakerController != null) {
                        speakerController.onStop();
                    }
                }
            });
        }
        super.onPause(state, onStop);
    }

    /**
     * Posts SKIP and stops with finish set to FALSE, while the failure and completion paths pass
     * TRUE.
     */
    public final void onSkip() {
        this.postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SKIP.INSTANCE,
                null, null, false, 56, null));
        this.onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, AbstSpeakerViewModel::ignoreSkipResult);
    }

    private static Unit ignoreSkipResult(Boolean stop) {
        return Unit.INSTANCE;
    }

    public final void onPressKey(int action) {
        SpeakerController speakerController = this.controller;
        if (speakerController != null) {
            speakerController.onPressKey(action);
        }
    }

    public final void initController(@NotNull SpeakerDiagnoseCallback callback) {
        SpeakerController speakerController = this.controller;
        if (speakerController != null) {
            speakerController.onCreate(callback);
        }
    }

    /**
     * Returns null when there is no controller, which callers can tell apart from a wrong
     * selection (false).
     */
    @Nullable
    public final Boolean isRightSelection(int key) {
        Boolean result;
        SpeakerController speakerController = this.controller;
        if (speakerController != null) {
            result = speakerController.isRightSelection(key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Recreates the controller's playback state and restarts the timer, then runs the permission
     * check again, which starts playback once the permission is held.
     */
    public final void reStartTest(@NotNull Function0<Unit> onShowCallAlert) {
        SpeakerController speakerController = this.controller;
        if (speakerController != null) {
            speakerController.onReCreate();
        }
        reStartTimer();
        checkPermission(onShowCallAlert);
    }

    /**
     * Takes the max count from the test model's extra data, or the default. For example, an extra
     * max count of 5 gives 5, while a null model, null extra data or null count gives 3. It is
     * read when the controller is built, so later changes do not reach a running controller.
     */
    @Keep
    public final int getMaxCount() {
        int maxCount;

        TestModel testModel = getDataModel().getValue();
        if (testModel != null) {
            ExtraDataModel extraData = testModel.getExtraData();
            if (extraData != null) {
                Integer value = extraData.getMaxCount();
                if (value != null) {
                    maxCount = value;
                    return maxCount;
                }
            }
        }
        maxCount = DEFAULT_WAV_MAX_COUNT;
        return maxCount;
    }

    public final boolean getStartedPlaying() {
        return this.startedPlaying;
    }

    public final void setStartedPlaying(boolean startedPlaying) {
        this.startedPlaying = startedPlaying;
    }

    public final void disableDND(@NotNull Function1<? super android.content.Intent, Unit> onRequestDisable) {
        SpeakerController speakerController = this.controller;
        if (speakerController != null) {
            speakerController.disableDND(onRequestDisable);
        }
    }

    /**
     * Public entry that runs the same permission check and playback start as reStartTest, but
     * without recreating the controller or restarting the timer.
     */
    public final void startDiagnoseStart(@NotNull Function0<Unit> onShowCallAlert) {
        checkPermission(onShowCallAlert);
    }

    /** The result of a stop requested from the test list is not needed. */
    public static Unit ignoreStopResult(Boolean stop) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the same list the permission check uses for the given context.
     */
    public static PermissionItem[] getRequiredPermissions(Context context) {
        return requiredPermission.invoke(context);
    }
}
