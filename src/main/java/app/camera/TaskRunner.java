/*
 * Switches on taskId to run one of thirty branches (cases 0 to 28 plus a default), each casting
 * target to the single type that branch handles, so an id paired with the wrong object fails with
 * ClassCastException only when run() executes. Most branches are one forwarding call or a call
 * guarded by a state value. The longer ones re-check the audio route to show or dismiss dialogs,
 * fetch an emoji font and hand the result to a callback under the worker's lock, diff the previous
 * and current semantics node maps to emit disappear and text-change events, and run a blocking
 * microphone loop until a held thread is interrupted. The runner keeps nothing of its own beyond
 * its two final fields, so each run reads the target's state as it is at that moment.
 */
package app.camera;

import app.cec.screens.Empty;
import app.cec.screens.PageController;
import app.cec.screens.ControllerHolder;
import app.cec.screens.ParcelListHelper;

import app.hardware.util.IxdaTraController;

import app.compose.state.CaptureSession;
import app.compose.state.CaptureState;

import app.diagnostic.collect.Disposable;

import app.soak.MultitouchTestController;

import app.diagnostic.multimedia.TaskQueue;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.Future;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.ResumeCallback;
import app.speaker.SpeakerTest;
import app.speaker.WavSoundManager;
import app.callbacks.FloatRounder;
import app.capture.CaptureEvent;
import app.capture.CaptureEventType;
import app.capture.SemanticsObserver;
import app.deferred.DeferredAction;
import app.emoji.EmojiMetadata;
import app.fonts.FontRequestWorker;
import app.util.AppHelper;
import app.soak.BatterySoakingDialog;
import app.lang.NoValue;
import mictest.MicManager;
import app.owners.ResourceOwner;
import app.pause.PendingPauseHelper;
import androidx.core.provider.FontsContractCompat.FontInfo;
import app.view.Holder;
import app.view.PrinoLiaController;
import app.recorder.FrequencyTestController;
import app.release.ReleaseTracker;
import app.diagnostic.multimedia.ClosableListener;
import app.resources.ReleasableEntry;
import app.resources.Resource;
import java.util.Map;
import app.systemevents.SpeakerRouteMonitor;
import app.tasks.EventQueue;
import app.text.StyledText;
import app.trace.TraceConfig;
import app.typeface.TypefaceSupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.os.Trace;
import android.util.Log;

import androidx.collection.ScatterMap;
import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.platform.AndroidComposeView;

import app.threading.Threads;

import app.platform.NodeEntry;
import app.platform.NodeSnapshot;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;
import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;
import in.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel;
import in.dortavel.diagno.ui.base.fragments.FoldableManager;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.semantics.NodeProperties;
import app.semantics.PropertyKey;
import app.semantics.UiNode;

import app.input.MultitouchListener2;

import app.device.BehaviorHolder;
import app.device.DeviceSession;

// Runs one of several deferred actions against target; taskId selects the action.
public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch in run(); values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int taskId;
    /**
     * Each branch casts this to its own expected type without an instanceof check, so a mismatched
     * object throws ClassCastException inside run().
     */
    public final Object target;

    /**
     * Stores both values without validation; a bad pairing is only noticed when run() executes.
     */
    public TaskRunner(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Executes exactly one branch and returns. Exceptions raised by the targets propagate to the
     * caller of run(), except in task 10, which catches them and reports them to its callback.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                FontLoadRequest fontLoadRequest = (FontLoadRequest) this.target;
                // The completer is read straight from the request's public field, so whatever was
                // stored there last is what gets completed.
                Completer completer = fontLoadRequest.cancelCallback;
                if (completer != null) {
                    // set(null) completes the future tied to this completer successfully with a
                    // null value; clearing the field afterwards means a second run finds null and
                    // does nothing.
                    completer.set(null);
                    fontLoadRequest.cancelCallback = null;
                    return;
                }
                return;
            case 1:
                ((PageController) this.target).refresh();
                return;
            case 2:
                // Chooses a dialog from the current route: output on neither the speaker nor a
                // Bluetooth earphone dismisses the external-audio dialog, while speaker or
                // Bluetooth output shows the connect-earphone alert.
                SpeakerRouteMonitor speakerRouteMonitor = (SpeakerRouteMonitor) this.target;
                AudioRouteManager audioRouteManager = speakerRouteMonitor.audioRouteManager;
                if (audioRouteManager == null) {
                    // audioRouteManager is a lateinit-style property; reading it before assignment
                    // throws UninitializedPropertyAccessException here, and the throw null after
                    // it is never reached because that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                    throw null;
                }
                if (!audioRouteManager.isOutputToSpeaker()) {
                    // The field is re-read and re-checked before every use instead of reusing the
                    // earlier local.
                    AudioRouteManager audioRouteManager2 = speakerRouteMonitor.audioRouteManager;
                    if (audioRouteManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                    if (!audioRouteManager2.isOutputToBluetoothEarphone()) {
                        SpeakerDiagnoseCallback speakerDiagnoseCallback = speakerRouteMonitor.diagnoseCallback;
                        if (speakerDiagnoseCallback != null) {
                            speakerDiagnoseCallback.dismissExternalAudioDialog();
                            return;
                        }
                        return;
                    }
                }
                // Reached when output is on the speaker or a Bluetooth earphone; for example
                // speaker output with no Bluetooth and no wired earphone passes (false, false).
                SpeakerDiagnoseCallback speakerDiagnoseCallback2 = speakerRouteMonitor.diagnoseCallback;
                if (speakerDiagnoseCallback2 != null) {
                    AudioRouteManager audioRouteManager3 = speakerRouteMonitor.audioRouteManager;
                    if (audioRouteManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                    // Both flags are queried when the task runs, so the alert reflects the route
                    // at that moment, not when the task was posted.
                    boolean zIsOutputToBluetoothEarphone = audioRouteManager3.isOutputToBluetoothEarphone();
                    AudioRouteManager audioRouteManager4 = speakerRouteMonitor.audioRouteManager;
                    if (audioRouteManager4 != null) {
                        speakerDiagnoseCallback2.showAlertDialogToConnectEarphone(zIsOutputToBluetoothEarphone, audioRouteManager4.isInputOutputToWiredEarphone());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                }
                return;
            case 3:
                // controller is cast to IxdaTraController to reach its session; with no session
                // the branch ends without effect.
                Object obj = ((ControllerHolder) this.target).controller;
                CaptureSession captureSession = ((IxdaTraController) obj).session;
                if (captureSession != null) {
                    CaptureState captureState = captureSession.state;
                    // The thread check runs before any state flag is read or written.
                    Threads.checkMainThread();
                    // Only a state that has neither started nor stopped is marked stopped, so
                    // running this task again, or after a start, changes nothing.
                    if (captureState.started || captureState.stopped) {
                        return;
                    }
                    captureState.stopped = true;
                    return;
                }
                return;
            case 4:
                // stop(false) is called only while behavior.state equals 4; in any other state the
                // task has no effect.
                if (((BehaviorHolder) this.target).behavior.state == 4) {
                    ((BehaviorHolder) this.target).behavior.stop(false);
                    return;
                }
                return;
            case 5:
                // owner is cast to DeviceSession and restarted only when its state equals 9; any
                // other state leaves it untouched.
                if (((DeviceSession) ((MultitouchListener2) this.target).owner).state == 9) {
                    ((DeviceSession) ((MultitouchListener2) this.target).owner).restart();
                    return;
                }
                return;
            // cancel(true) lets a running computation be interrupted; a future that already
            // finished or was cancelled is left as it is.
            case 6:
                ((Future) this.target).cancel(true);
                return;
            case 7:
                Activity activity = (MainActivity) this.target;
                int i = MainActivity.MODE_DEFAULT;
                // finish() is called on the activity that target refers to.
                activity.finish();
                return;
            case 8:
                // Applies the same route rule as task 2 to the microphone test: output on neither
                // speaker nor Bluetooth dismisses the external-audio dialog, otherwise the
                // plug-in-headphone alert is shown.
                MicManager micTestController = (MicManager) this.target;
                AudioRouteManager audioRouteManager5 = micTestController.mAudioRouteManager;
                if (audioRouteManager5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                    throw null;
                }
                if (!audioRouteManager5.isOutputToSpeaker()) {
                    AudioRouteManager audioRouteManager6 = micTestController.mAudioRouteManager;
                    if (audioRouteManager6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                    if (!audioRouteManager6.isOutputToBluetoothEarphone()) {
                        MicDiagnoseCallback micDiagnoseCallback = micTestController.callback;
                        if (micDiagnoseCallback != null) {
                            micDiagnoseCallback.dismissExternalAudioDialog();
                            return;
                        }
                        return;
                    }
                }
                MicDiagnoseCallback micDiagnoseCallback2 = micTestController.callback;
                if (micDiagnoseCallback2 != null) {
                    AudioRouteManager audioRouteManager7 = micTestController.mAudioRouteManager;
                    if (audioRouteManager7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                    // The alert gets the Bluetooth flag first and the wired-earphone flag second;
                    // for example Bluetooth output with no wired earphone passes (true, false).
                    boolean zIsOutputToBluetoothEarphone2 = audioRouteManager7.isOutputToBluetoothEarphone();
                    AudioRouteManager audioRouteManager8 = micTestController.mAudioRouteManager;
                    if (audioRouteManager8 != null) {
                        micDiagnoseCallback2.showAlertDialogForPlugInHeadphone(zIsOutputToBluetoothEarphone2, audioRouteManager8.isInputOutputToWiredEarphone());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                }
                return;
            case 9:
                // Delegates to the static runRecordLoop with target as its argument, on whatever
                // thread runs this task.
                FrequencyRecorder.runRecordLoop((FrequencyRecorder) this.target);
                return;
            case 10:
                FontRequestWorker fontRequestWorker = (FontRequestWorker) this.target;
                // The callback is checked under the lock, and the lock is released before the
                // fetch, so the slow work below runs unlocked; with no callback the task returns
                // at once without calling cleanUp().
                synchronized (fontRequestWorker.lock) {
                    if (fontRequestWorker.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo defectClickHandlerC = fontRequestWorker.fetchFont();
                    // Only result code 0 continues; any other code, for example 1, becomes the
                    // RuntimeException "fetchFonts result is not OK. (1)", which the catch below
                    // passes to onFailed.
                    int i2 = defectClickHandlerC.getResultCode();
                    if (i2 == 2) {
                        synchronized (fontRequestWorker.lock) {
                        }
                    }
                    if (i2 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        int i3 = TraceConfig.level;
                        // Trace sections nest: this outer section closes in the outermost finally,
                        // and the TypefaceCompat and MetadataRepo sections open and close inside
                        // it, so begin and end calls stay paired on normal and exceptional exit.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        AppHelper appHelper = fontRequestWorker.helper;
                        Context context = fontRequestWorker.context;
                        appHelper.getClass();
                        // The single fetched FontInfo is wrapped in a one-element array for the
                        // typeface factory call.
                        FontInfo[] defectClickHandlerArr = {defectClickHandlerC};
                        com.bumptech.glide.d_2 typefaceImpl = TypefaceSupport.impl;
                        Trace.beginSection(com.bumptech.glide.d_2.d0("TypefaceCompat.createFromFontInfo"));
                        Typeface typefaceI;
                        try {
                            typefaceI = TypefaceSupport.impl.i(context, defectClickHandlerArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        Context context2 = fontRequestWorker.context;
                        // The font file is mapped read-only from the FontInfo's URI; if either
                        // this buffer or the typeface is null, "Unable to open file." is thrown
                        // and ends up in onFailed.
                        MappedByteBuffer mappedByteBufferL = com.bumptech.glide.e_2.mapReadOnly(defectClickHandlerC.getUri(), context2);
                        if (mappedByteBufferL == null || typefaceI == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata read from the mapped buffer is paired with the typeface
                            // into one EmojiMetadata value.
                            emojiMetadata = new EmojiMetadata(typefaceI, android.support.v4.media.session.e_2.readEmojiMetadata(mappedByteBufferL));
                        } finally {
                            int i4 = TraceConfig.level;
                            Trace.endSection();
                        }
                    } finally {
                        int i5 = TraceConfig.level;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the first
                    // check, so a callback cleared during the fetch receives nothing.
                    synchronized (fontRequestWorker.lock) {
                        FloatRounder floatRounder = fontRequestWorker.callback;
                        if (floatRounder != null) {
                            floatRounder.onLoaded(emojiMetadata);
                        }
                    }
                    // cleanUp() runs after the callback has been notified, outside the lock.
                    fontRequestWorker.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (fontRequestWorker.lock) {
                        FloatRounder floatRounder2 = fontRequestWorker.callback;
                        if (floatRounder2 != null) {
                            floatRounder2.onFailed(th);
                        }
                    }
                    fontRequestWorker.cleanUp();
                    return;
                }
            case 11:
                SpeakerTest speakerTest = (SpeakerTest) this.target;
                // With a headset reported, the rule matches task 2: output on neither speaker nor
                // Bluetooth dismisses the external-audio dialog, otherwise the connect-earphone
                // alert is shown.
                if (speakerTest.getHeadset()) {
                    AudioRouteManager audioRouteManager9 = speakerTest.audioRouteManager;
                    if (audioRouteManager9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                        throw null;
                    }
                    if (!audioRouteManager9.isOutputToSpeaker()) {
                        AudioRouteManager audioRouteManager10 = speakerTest.audioRouteManager;
                        if (audioRouteManager10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                            throw null;
                        }
                        if (!audioRouteManager10.isOutputToBluetoothEarphone()) {
                            SpeakerDiagnoseCallback speakerDiagnoseCallback3 = speakerTest.callback;
                            if (speakerDiagnoseCallback3 != null) {
                                speakerDiagnoseCallback3.dismissExternalAudioDialog();
                                return;
                            }
                            return;
                        }
                    }
                    SpeakerDiagnoseCallback speakerDiagnoseCallback4 = speakerTest.callback;
                    if (speakerDiagnoseCallback4 != null) {
                        AudioRouteManager audioRouteManager11 = speakerTest.audioRouteManager;
                        if (audioRouteManager11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                            throw null;
                        }
                        boolean zIsOutputToBluetoothEarphone3 = audioRouteManager11.isOutputToBluetoothEarphone();
                        AudioRouteManager audioRouteManager12 = speakerTest.audioRouteManager;
                        if (audioRouteManager12 != null) {
                            speakerDiagnoseCallback4.showAlertDialogToConnectEarphone(zIsOutputToBluetoothEarphone3, audioRouteManager12.isInputOutputToWiredEarphone());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                            throw null;
                        }
                    }
                    return;
                }
                // Without a headset only speaker output is accepted: speaker output dismisses the
                // dialog, and any other route, such as a wired earphone, shows the
                // remove-headphone alert.
                AudioRouteManager audioRouteManager13 = speakerTest.audioRouteManager;
                if (audioRouteManager13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                    throw null;
                }
                if (audioRouteManager13.isOutputToSpeaker()) {
                    SpeakerDiagnoseCallback speakerDiagnoseCallback5 = speakerTest.callback;
                    if (speakerDiagnoseCallback5 != null) {
                        speakerDiagnoseCallback5.dismissExternalAudioDialog();
                        return;
                    }
                    return;
                }
                SpeakerDiagnoseCallback speakerDiagnoseCallback6 = speakerTest.callback;
                if (speakerDiagnoseCallback6 != null) {
                    speakerDiagnoseCallback6.showAlertDialogForRemoveHeadphone();
                    return;
                }
                return;
            case 12:
                ((WavSoundManager) this.target).stop();
                return;
            case 13:
                MultitouchTestController multitouchTestController = (MultitouchTestController) this.target;
                EventQueue eventQueue = multitouchTestController.eventQueue;
                // Does not act on the controller directly: it wraps it in an Empty task with id 9
                // and queues that, so the work runs whenever the queue processes it; eventQueue
                // must be a TaskQueue for the cast to pass.
                Empty emptyTask = new Empty(9, multitouchTestController);
                ((TaskQueue) eventQueue).enqueue(emptyTask);
                return;
            case 14:
                SemanticsObserver semanticsObserver = (SemanticsObserver) this.target;
                // The enabled flag is read first; when disabled the task returns before touching
                // the view or the maps, and checkPending keeps its value.
                boolean zIsEnabled = semanticsObserver.isEnabled();
                MutableIntObjectMap previousNodes = semanticsObserver.previousNodes;
                AndroidComposeView androidComposeView = semanticsObserver.view;
                if (!zIsEnabled) {
                    return;
                }
                androidComposeView.t(true);
                // The maps are walked group by group through their metadata words; a byte below 0x80 marks a filled slot.
                int[] iArr = previousNodes.keys;
                long[] jArr = previousNodes.metadata;
                // length is the index of the last metadata group to visit; an array shorter than 2
                // makes it negative and skips the scan.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i6 = 0;
                    while (true) {
                        long j = jArr[i6];
                        // When the masked word equals the constant, no slot of this group is
                        // visited; otherwise each of its bytes is checked below.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i7 is 8 for every group before the last, where i6 - length is
                            // negative so ~(i6 - length) >>> 31 is 0; at the last group the
                            // difference is 0, ~0 >>> 31 is 1, and only 7 slots are read.
                            int i7 = 8 - ((~(i6 - length)) >>> 31);
                            for (int i8 = 0; i8 < i7; i8++) {
                                // The low byte of j is the current slot's metadata; shifting j
                                // right by 8 after each slot brings the next slot's byte down.
                                if ((255 & j) < 128) {
                                    // The slot index is group * 8 + position, for example group 2
                                    // position 3 reads keys[19].
                                    int i9 = iArr[(i6 << 3) + i8];
                                    // A node id present last time but missing from the current
                                    // nodes produces one VIEW_DISAPPEAR event stamped with
                                    // snapshotTime, and one NoValue is offered to eventSignal for
                                    // each such event.
                                    if (!semanticsObserver.currentNodes().contains(i9)) {
                                        semanticsObserver.pendingEvents.add(new CaptureEvent(i9, semanticsObserver.snapshotTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                        semanticsObserver.eventSignal.offer(NoValue.INSTANCE);
                                    }
                                }
                                j >>= 8;
                            }
                            // Only the last group reads fewer than 8 slots, so the outer loop
                            // stops after it.
                            if (i7 != 8) {
                                break;
                            }
                        }
                        if (i6 == length) {
                            break;
                        } else {
                            i6++;
                        }
                    }
                }
                // checkForChanges compares the current root with previousRoot before the per-node
                // text comparison below.
                semanticsObserver.checkForChanges(androidComposeView.getSemanticsOwner().a(), semanticsObserver.previousRoot);
                // Second pass over the current nodes: a node with no earlier snapshot reports its
                // text as new, and a node with a snapshot reports only when its first text entry
                // differs.
                IntObjectMap currentNodes = semanticsObserver.currentNodes();
                int[] iArr2 = currentNodes.keys;
                long[] jArr2 = currentNodes.metadata;
                int length2 = jArr2.length - 2;
                if (length2 >= 0) {
                    int i10 = 0;
                    while (true) {
                        long j2 = jArr2[i10];
                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i11 = 8 - ((~(i10 - length2)) >>> 31);
                            for (int i12 = 0; i12 < i11; i12++) {
                                if ((255 & j2) < 128) {
                                    int iIntValue = iArr2[(i10 << 3) + i12];
                                    NodeSnapshot nodeSnapshot = (NodeSnapshot) previousNodes.get(iIntValue);
                                    NodeEntry nodeEntry = (NodeEntry) currentNodes.get(iIntValue);
                                    UiNode uiNode = nodeEntry != null ? nodeEntry.node : null;
                                    // Every key taken from currentNodes is expected to map to an
                                    // entry with a node; otherwise the "no value for specified
                                    // key" error leaves run().
                                    if (uiNode == null) {
                                        throw ParcelListHelper.newError("no value for specified key");
                                    }
                                    int i13 = uiNode.id;
                                    ScatterMap props = uiNode.config.props;
                                    // No snapshot means the node is new since the last run.
                                    if (nodeSnapshot == null) {
                                        Object[] objArr3 = props.keys;
                                        long[] jArr3 = props.metadata;
                                        int length3 = jArr3.length - 2;
                                        if (length3 >= 0) {
                                            int i14 = 0;
                                            while (true) {
                                                long j3 = jArr3[i14];
                                                if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    int i15 = 8 - ((~(i14 - length3)) >>> 31);
                                                    for (int i16 = 0; i16 < i15; i16++) {
                                                        // Only the TEXT key matters; the scan over props
                                                        // just finds whether that key is present.
                                                        if ((255 & j3) < 128 && Intrinsics.areEqual((PropertyKey) objArr3[(i14 << 3) + i16], NodeProperties.TEXT)) {
                                                            Object objG = props.get(NodeProperties.TEXT);
                                                            if (objG == null) {
                                                                objG = null;
                                                            }
                                                            List list = (List) objG;
                                                            // Only the first entry of the TEXT list is used; a
                                                            // missing or empty list gives null, which
                                                            // String.valueOf turns into the string "null".
                                                            StyledText styledText = list != null ? (StyledText) CollectionsKt.firstOrNull(list) : null;
                                                            semanticsObserver.notifyTextChanged(i13, String.valueOf(styledText));
                                                        }
                                                        j3 >>= 8;
                                                    }
                                                    if (i15 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i14 == length3) {
                                                    break;
                                                } else {
                                                    i14++;
                                                }
                                            }
                                        }
                                    } else {
                                        Object[] objArr4 = props.keys;
                                        long[] jArr4 = props.metadata;
                                        int length4 = jArr4.length - 2;
                                        if (length4 >= 0) {
                                            int i17 = 0;
                                            while (true) {
                                                long j4 = jArr4[i17];
                                                // Because this scan walks the live node's props, a
                                                // node whose TEXT key has been removed is never
                                                // visited here and reports no change.
                                                if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    int i18 = 8 - ((~(i17 - length4)) >>> 31);
                                                    for (int i19 = 0; i19 < i18; i19++) {
                                                        if ((255 & j4) < 128 && Intrinsics.areEqual((PropertyKey) objArr4[(i17 << 3) + i19], NodeProperties.TEXT)) {
                                                            // Old text comes from the snapshot's props and new
                                                            // text from the live node; for example an identical
                                                            // first entry in both produces no event.
                                                            Object objG2 = nodeSnapshot.config.props.get(NodeProperties.TEXT);
                                                            if (objG2 == null) {
                                                                objG2 = null;
                                                            }
                                                            List list2 = (List) objG2;
                                                            StyledText styledText2 = list2 != null ? (StyledText) CollectionsKt.firstOrNull(list2) : null;
                                                            Object objG3 = props.get(NodeProperties.TEXT);
                                                            if (objG3 == null) {
                                                                objG3 = null;
                                                            }
                                                            List list3 = (List) objG3;
                                                            StyledText styledText3 = list3 != null ? (StyledText) CollectionsKt.firstOrNull(list3) : null;
                                                            if (!Intrinsics.areEqual(styledText2, styledText3)) {
                                                                semanticsObserver.notifyTextChanged(i13, String.valueOf(styledText3));
                                                            }
                                                        }
                                                        j4 >>= 8;
                                                    }
                                                    if (i18 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i17 == length4) {
                                                    break;
                                                } else {
                                                    i17++;
                                                }
                                            }
                                        }
                                    }
                                }
                                j2 >>= 8;
                            }
                            if (i11 != 8) {
                                break;
                            }
                        }
                        if (i10 == length2) {
                            break;
                        } else {
                            i10++;
                        }
                    }
                }
                // previousNodes is rebuilt from scratch: cleared, then filled with a NodeSnapshot
                // of every current node, so the next run compares against this run's state.
                previousNodes.clear();
                IntObjectMap currentNodes2 = semanticsObserver.currentNodes();
                int[] iArr3 = currentNodes2.keys;
                Object[] objArr5 = currentNodes2.values;
                long[] jArr5 = currentNodes2.metadata;
                int length5 = jArr5.length - 2;
                if (length5 >= 0) {
                    int i20 = 0;
                    while (true) {
                        long j5 = jArr5[i20];
                        if ((((~j5) << 7) & j5 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i21 = 8 - ((~(i20 - length5)) >>> 31);
                            for (int i22 = 0; i22 < i21; i22++) {
                                if ((255 & j5) < 128) {
                                    int i23 = (i20 << 3) + i22;
                                    // keys and values share the slot index i23, so each snapshot
                                    // is stored under the id of the node it was built from.
                                    previousNodes.set(iArr3[i23], new NodeSnapshot(((NodeEntry) objArr5[i23]).node, semanticsObserver.currentNodes()));
                                }
                                j5 >>= 8;
                            }
                            if (i21 != 8) {
                                break;
                            }
                        }
                        if (i20 == length5) {
                            break;
                        } else {
                            i20++;
                        }
                    }
                }
                // The new root snapshot and the cleared checkPending flag close the cycle;
                // checkPending is reset only on this path.
                semanticsObserver.previousRoot = new NodeSnapshot(androidComposeView.getSemanticsOwner().a(), semanticsObserver.currentNodes());
                semanticsObserver.checkPending = false;
                return;
            case 15:
                FoldableManager.dismissPopup((FoldableManager) this.target);
                return;
            case 16:
                ((AutoRotationViewModel) this.target).onPause(DiagnoState.Paused.INSTANCE, new ResumeCallback(17));
                return;
            case 17:
                ((ClosableListener) this.target).close();
                return;
            case 18:
                ReleasableEntry releasableEntry = (ReleasableEntry) this.target;
                // released is set before checkRelease() runs, so that check sees this entry as
                // released.
                releasableEntry.released = true;
                releasableEntry.checkRelease();
                return;
            case 19:
                // resources is cast to Map; a null map does nothing, otherwise release() is called
                // on each value in iteration order, and an exception from one value skips the
                // rest.
                Map resourceMap = (Map) ((ResourceOwner) this.target).resources;
                if (resourceMap != null) {
                    Iterator it = resourceMap.values().iterator();
                    while (it.hasNext()) {
                        ((Resource) it.next()).release();
                    }
                    return;
                }
                return;
            case 20:
                ((BatterySoakingDialog) this.target).startTimer();
                return;
            case 21:
                ReleaseTracker releaseTracker = (ReleaseTracker) this.target;
                // As in task 18, the flag is set before checkRelease() so the check sees the
                // tracker as released.
                releaseTracker.released = true;
                releaseTracker.checkRelease();
                return;
            case 22:
                // Same release walk as task 19, applied to an IxdaTraController's resource map.
                Map resourceMap2 = (Map) ((IxdaTraController) this.target).resources;
                if (resourceMap2 != null) {
                    Iterator it2 = resourceMap2.values().iterator();
                    while (it2.hasNext()) {
                        ((Resource) it2.next()).release();
                    }
                    return;
                }
                return;
            case 23:
                Holder audioCaptureWorker = (Holder) this.target;
                // Raises the calling thread's priority to -19, the value of
                // THREAD_PRIORITY_URGENT_AUDIO, before recording starts.
                android.os.Process.setThreadPriority(-19);
                // 44100 Hz with AudioFormat.CHANNEL_IN_MONO (16) and ENCODING_PCM_16BIT (2); the
                // returned size is in bytes and sizes both the recorder and the read buffer.
                int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
                // The size field is set to 0 and then read back as the AudioRecord's audio source,
                // 0 being AudioSource.DEFAULT.
                audioCaptureWorker.setSize(0);
                AudioRecord audioRecord = new AudioRecord(audioCaptureWorker.getSize(), 44100, 16, 2, minBufferSize);
                // State 0 is AudioRecord.STATE_UNINITIALIZED: the recorder is released and the
                // thread interrupts itself, so the task ends without recording.
                if (audioRecord.getState() == 0) {
                    audioRecord.release();
                    Thread.currentThread().interrupt();
                    return;
                }
                Log.i(Holder.class.getSimpleName(), "Started.");
                byte[] bArr = new byte[minBufferSize];
                audioRecord.startRecording();
                while (true) {
                    // Capture continues while the holder's payload is a thread that is not
                    // interrupted; clearing the payload or interrupting that thread ends the loop.
                    Thread thread = (Thread) audioCaptureWorker.getPayload();
                    if (thread == null || thread.isInterrupted()) {
                        break;
                    }
                    int i24 = audioRecord.read(bArr, 0, minBufferSize);
                    // Reads of zero bytes or negative error codes are skipped and the loop reads
                    // again.
                    if (i24 > 0) {
                        PrinoLiaController frequencyTestController = (PrinoLiaController) ((Empty) audioCaptureWorker.getExtra()).target;
                        FrequencyAnalyzer frequencyAnalyzer = frequencyTestController.frequencyAnalyzer;
                        // The analyzer gets the whole buffer and heardFrequency is updated before
                        // the level is computed.
                        frequencyAnalyzer.setBytes(bArr);
                        frequencyTestController.heardFrequency = frequencyAnalyzer.getFrequency();
                        // An odd buffer size skips the level computation and leaves heardDb
                        // unchanged.
                        if (minBufferSize % 2 == 0) {
                            // Little-endian 16-bit PCM samples
                            short[] sArr = new short[minBufferSize / 2];
                            for (int i25 = 0; i25 < sArr.length; i25++) {
                                // The low byte is masked to 0..255 and the high byte keeps its
                                // sign, e.g. bytes 0x00 then 0xFF give 0 + (-1 << 8) = -256.
                                sArr[i25] = (short) ((bArr[i25 * 2] & 255) + (bArr[(i25 * 2) + 1] << 8));
                            }
                            // Only the i24 / 2 samples actually read are summed; later buffer
                            // entries are converted but ignored. A 1-byte read gives 0 samples,
                            // 0.0 / 0 is NaN, and heardDb becomes NaN.
                            int length6 = i24 / 2;
                            double d = 0.0d;
                            // d / length6 is the mean square; for example a mean square of 327.68
                            // gives 20 * log10(0.01) = -40.0, while pure silence gives log10(0),
                            // which formats as "-Infinity" and parses back as negative infinity.
                            for (int i26 = 0; i26 < length6; i26++) {
                                double d2 = sArr[i26];
                                d += d2 * d2;
                            }
                            // Level in dB relative to full scale, rounded to two decimals
                            frequencyTestController.heardDb = Double.parseDouble(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(Math.log10(Math.abs(d / length6) / 32768.0d) * 20.0d)}, 1)));
                        }
                    }
                }
                // Stop and release run once the loop ends; the failed-initialisation path above
                // released the recorder on its own.
                audioRecord.stop();
                audioRecord.release();
                return;
            case 24:
                FrequencyTestController frequencyTestController2 = (FrequencyTestController) this.target;
                // complete() is called only when running is false; a controller still running is
                // left alone.
                if (frequencyTestController2.running) {
                    return;
                }
                frequencyTestController2.complete();
                return;
            // Pauses with a Pending state carrying StatusPendingReason.None and a
            // ResumeCallback(17), plus a second ResumeCallback(17) as the resume argument.
            case 25:
                ((PendingPauseHelper) this.target).viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResumeCallback(17), null), new ResumeCallback(17));
                return;
            case 26:
                ((DeferredAction) this.target).perform();
                return;
            case 27:
                ((Disposable) this.target).dispose();
                return;
            case 28:
                // Delegates to a static step method with target as its argument, as the default
                // branch does for BatterySoakingViewModel.
                LongConnectivityViewModel.runNextCheck((LongConnectivityViewModel) this.target);
                return;
            // Any taskId outside 0 to 28 lands here, so target must be a BatterySoakingViewModel
            // for those ids.
            default:
                BatterySoakingViewModel.runNextStep((BatterySoakingViewModel) this.target);
                return;
        }
    }
}
