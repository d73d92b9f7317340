/*
 * Holds a role tag and two untyped slots, so that one class can play many unrelated roles. The int
 * kind picks the role, first and second hold that role's collaborators, and most methods cast the
 * slots to the types that role needs. The roles include a cross-process file lock, a camera
 * capture session wrapper, a camera-id to CameraInfo map, Compose layout-node position dispatch,
 * batch text editing, mapping CaptureResult values to EXIF and 3A states, a keyed decoder registry
 * with a key-lock pool, extended FAB sizing, whitespace-skipping word boundaries and bitmap
 * encoding. It also serves as a network, QR, mic and future callback. The constructors set kind
 * and fill the slots, and a method works only on an instance built for its role; any other
 * instance fails its casts with ClassCastException. onSuccess(Object) and onFailure(Throwable)
 * switch on kind to pick their branch.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.V_2;
import androidx.appcompat.widget.d1_2;
import androidx.appcompat.widget.e1_2;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.compose.runtime.Z_2;
import androidx.fragment.app.FragmentActivity;

import app.capture3.ScreenShotQrCallback;
import app.capture3.TaskRunnable;
import app.cec.screens.CameraStateError;
import app.cec.screens.CecImeiDialogUi;
import app.diagno.actions.TaskRunner;
import app.diagno.logging.DiagnoCallbackPresenter;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.hardware.util.SerialExecutor;
import app.image.options.Options2;
import app.image.options.ResourceEncoder;
import app.task.serial.SettingsFetcher;

import argcheck.Requirements;

import pdde.ConstraintLayoutBinding;

import bitmap.BitmapEncoder;
import bitmap.BitmapResource;

import bounds.Bound;

import cachepool.KeyPool;

import camera2.CameraImpl;
import camera2.CameraInfo;
import camera2.CaptureCallbackAdapter;
import camera2.CaptureSession;
import camera2.IntEnums;

import cameracompat.CallbackHandlerHolder;
import cameracompat.CameraManagerCompat;

import cameraimpl.AeState;
import cameraimpl.AfState;
import cameraimpl.AwbState;
import cameraimpl.CameraCaptureResult;
import cameraimpl.DeferrableSurface;
import cameraimpl.SessionConfig;
import cameraimpl.SessionErrorListener;
import cameraimpl.TagBundle;

import camerastate.CameraStateRegistry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import crashutil.CommonUtils;
import crashutil.TaggedCallable;

import editing.EditCommand;
import editing.EditingBuffer;
import editing.TextFieldValue;

import emitters.ScreenHelpers;

import fab.FabFields;
import fab.FabSize;

import com.google.common.util.concurrent.FutureCallback;

import implutils.ExifDataBuilder;
import implutils.MainThreadHandler;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.capture.remote.UnclearGroupsResponse;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.multimedia.tests.common.mic.MicController;
import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.camera.mlkit.DetectedCallback;
import in.dortavel.pdd.common.camera.mlkit.QrData;
import in.dortavel.pdd.common.error.OnCaptureResult;
import in.dortavel.pdd.common.net.request.StatusDataDivision;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.solralio.api.kotlin.exception.APIException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.BufferUnderflowException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import d1.LayoutNodeMeasurable;

import layoutnode.DelegatingNode;
import layoutnode.GlobalPositionAwareNode;
import layoutnode.LayoutNode;
import layoutnode.LayoutState;
import layoutnode.NodeUtils;

import kotlin.Lazy;

import n0.LoadingObserver;

import logging.AppLog;

import mic.MicTestSession;

import org.json.JSONException;
import org.json.JSONObject;

import bitmap.BitmapPool;

import qrscan.QrScanListener;

import registry.DecoderEntry;

import resources.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import settings.Settings;
import settings.SettingsRequest;

import sizing.MultitouchListener2;

import sync.singleflight.ModifierNode;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import text.AnnotatedText;
import textmodel.TextRange;
import text.TextRanges;

import textsegment.SegmentFinder;

import tnc.TncUiState;
import tnc.TncViewModelHolder;

import util.Preconditions;

import vector.MutableVector;

import webbridge.CompletionCallback;
import webbridge.JsBridge;

public class MultiTypeHandler implements
        SuccessContinuation,
        ResourceEncoder,
        Callback,
        OnCaptureResult,
        DetectedCallback,
        MicDiagnoseCallback,
        CompletionCallback,
        SegmentFinder, CameraCaptureResult, FutureCallback, FabSize
{
    /**
     * Role tag set by every constructor, for example 1, 2, 7, 13, 18, 20, 21 or 24. The two future
     * callbacks compare it to decide how to treat a result or failure.
     */
    public final int kind;
    /**
     * The meaning of first and second depends entirely on kind. A method reads them only after
     * casting to the types its own role stores there.
     */
    public Object first;
    public Object second;

    /**
     * Generic constructor: f goes into second and s into first. Callers therefore pass the
     * second-slot value before the first-slot value, the reverse of the four-argument constructor.
     */
    public MultiTypeHandler(int kind, Object f, Object s) {
        this.kind = kind;
        this.second = f;
        this.first = s;
    }

    /**
     * Layout role, kind 1: first holds the message content container and second holds the toolbar
     * container.
     */
    public MultiTypeHandler(FrameLayout mainContentLayout, FrameLayout messageContentLayout, FrameLayout toolbarContainer) {
        kind = 1;
        this.first = messageContentLayout;
        this.second = toolbarContainer;
    }

    /**
     * second holds the state wrapper built by the (LayoutNode, LayoutNodeMeasurable) constructor.
     * Its current value is cast back to LayoutNodeMeasurable, so this is valid only on kind-2
     * instances.
     */
    public LayoutNodeMeasurable getCurrentState() {
        return (LayoutNodeMeasurable) ((Z_2) second).getValue();
    }

    /**
     * Opens or creates "generatefid.lock" in the app files directory and takes an exclusive lock
     * on it. On success it returns a kind-18 handler with the channel in first and the lock in
     * second. It returns null after any IOException, an OverlappingFileLockException or an Error,
     * releasing whatever it had acquired. A non-null result must later be passed through
     * releaseFileLock.
     */
    public static MultiTypeHandler acquireCrossProcessLock(Context c) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(c.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on the file. If this JVM
            // already holds an overlapping lock, it throws OverlappingFileLockException instead of
            // blocking.
            lock = channel.lock();
            // The four-argument constructor keeps its arguments in order, so first is the channel
            // and second is the lock, which is the layout releaseFileLock casts to.
            return new MultiTypeHandler(18, channel, lock, false);
        } catch (IOException | OverlappingFileLockException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);

            // Cleanup runs in reverse order of acquisition, lock first and then channel. Any
            // failure here is swallowed because the method is already going to report null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {
                }
            }
        }

        // Null tells the caller that no lock is held and nothing needs releasing.
        return null;
    }

    /**
     * Valid only on a kind-18 instance from acquireCrossProcessLock. The lock is released before
     * its channel is closed, because FileLock.release on a closed channel throws
     * ClosedChannelException.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Session role, kind 24. A null session is rejected here at construction rather than at the
     * first capture call. The holder's handler is the thread on which the camera framework
     * delivers capture callbacks.
     */
    public MultiTypeHandler(CameraCaptureSession camera, CallbackHandlerHolder executor) {
        kind = 24;
        Objects.requireNonNull(camera);
        first = camera;
        second = executor;
    }

    /**
     * Forwards to CameraCaptureSession.setRepeatingRequest and returns the platform's sequence id.
     * The listener is wrapped together with the executor in a CaptureCallbackAdapter, and the
     * framework calls that adapter on the holder's handler.
     */
    public int setRepeatingCaptureRequest(CaptureRequest captureRequest, SerialExecutor executor,
                                   CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return ((CameraCaptureSession) first).setRepeatingRequest(captureRequest, new CaptureCallbackAdapter(executor, listener),
                ((CallbackHandlerHolder) second).handler);
    }

    /**
     * Same wrapping as the repeating call, but for a one-off burst. The platform captureBurst
     * rejects an empty request list with IllegalArgumentException.
     */
    public int captureBurstRequests(ArrayList burstRequests, SerialExecutor executor,
                                   CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return ((CameraCaptureSession) first).captureBurst(burstRequests, new CaptureCallbackAdapter(executor, listener),
                ((CallbackHandlerHolder) second).handler);
    }

    /**
     * Camera map role, kind 21: first maps each camera id string in cameraCollection to its
     * CameraInfo. The passed object is used as the CameraManagerCompat when it is one; otherwise a
     * new one is created bound to the main-thread handler. Every element of cameraCollection must
     * be a String.
     */
    public MultiTypeHandler(Context context, Object cameraFacing, LinkedHashSet cameraCollection) throws CameraUnavailableException {
        // The registry is built before the slots are filled, so one instance can sit in second and
        // be shared by every CameraInfo created below.
        CameraStateRegistry cameraStateRegistry = new CameraStateRegistry(11);
        kind = 21;
        first = new HashMap();
        second = cameraStateRegistry;
        CameraManagerCompat cameraManagerCompat = cameraFacing instanceof CameraManagerCompat
                ? (CameraManagerCompat) cameraFacing
                : CameraManagerCompat.from(context, MainThreadHandler.getInstance());
        for (String num : (LinkedHashSet<String>) cameraCollection) {
            CameraInfo cameraInfo = new CameraInfo(context, num, cameraManagerCompat, (CameraStateRegistry) second);
            ((HashMap) first).put(num, cameraInfo);
        }
    }

    /**
     * Walks a layout subtree depth-first. For each node that is idle, has no pending measure or
     * layout, is not deactivated and is placed, it calls onGloballyPositioned on every modifier
     * node with kind bit 256, passing the matching coordinator. Nodes that fail the readiness test
     * skip their own modifiers, but the flag is still cleared and their children are still
     * visited.
     */
    public static void refreshNodeTree(LayoutNode node) {
        int index = 0;
        if (node.layoutDelegate.layoutState != LayoutState.Idle || node.isMeasurePending() || node.isLayoutPending()
                || node.isDeactivated || !node.isPlaced()) {
            // Not ready for a refresh
        } else {
            // aggregateChildKindSet summarises the kinds of this modifier and every one after it
            // in the chain. If bit 256 is absent, no node down the chain can match and the whole
            // scan is skipped.
            ModifierNode mod = (ModifierNode) node.nodes.head;
            if ((mod.aggregateChildKindSet & 256) != 0) {
                // Walks the chain through child links. The check at the bottom of the loop leaves
                // early once the rest of the chain holds no bit-256 node.
                for (; mod != null; mod = mod.child) {
                    if ((mod.kindSet & 256) != 0) {
                        ModifierNode grandChildMod = mod;
                        // A stack created lazily, only when a delegating node has two or more
                        // matching delegates. A single match is followed inline without allocating
                        // anything.
                        MutableVector set = null;

                        while (grandChildMod != null) {
                            if (grandChildMod instanceof GlobalPositionAwareNode) {
                                GlobalPositionAwareNode mt = (GlobalPositionAwareNode) grandChildMod;
                                mt.onGloballyPositioned(NodeUtils.requireCoordinator(mt, 256));
                            } else {
                                // A matching DelegatingNode that is not itself position-aware is
                                // expanded into its delegates, scanning their child links for kind
                                // bit 256.
                                if ((grandChildMod.kindSet & 256) != 0 && grandChildMod instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) grandChildMod).delegate;
                                    int delegateCount = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 256) != 0) {
                                            delegateCount++;
                                            // The first matching delegate simply replaces the
                                            // current node, which is the cheap path when there is
                                            // only one.
                                            if (delegateCount == 1) {
                                                 grandChildMod = delegate;
                                            } else {
                                                if (set == null) {
                                                    set = new MutableVector(new ModifierNode[16]);
                                                }

                                                // On the second match, the pending first delegate is
                                                // pushed and cleared so it is not handled twice, and
                                                // then every later match is pushed too. Example:
                                                // delegates A(256), B(none), C(256). A becomes
                                                // current; at C, A and C are both pushed and current
                                                // becomes null; the count is 2, so control falls
                                                // through to the pop.
                                                if (grandChildMod != null) {
                                                    set.add(grandChildMod);
                                                    grandChildMod = null;
                                                }
                                                set.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    // With exactly one matching delegate, the inner loop goes
                                    // round again on that delegate without touching the stack.
                                    if (delegateCount == 1) {
                                        continue;
                                    }
                                }
                            }
                            // Takes the next pending node from the stack. The inner loop ends when
                            // this yields null.
                            grandChildMod = NodeUtils.pop(set);
                        }
                    }
                    if ((mod.aggregateChildKindSet & 256) == 0) {
                        break;
                    }
                }
            }
        }
        // Cleared whether or not this node was ready, and before its children are visited.
        node.needsOnPositionedDispatch = false;
        // Recursion goes one level per tree level, so stack depth grows with the height of the
        // layout tree.
        MutableVector children = node.getChildren();
        Object[] content = children.content;
        int size = children.size;
        for (; index < size; index++) {
            refreshNodeTree((LayoutNode) content[index]);
        }
    }

    /**
     * Kind 2: the parent node goes in first, and second wraps the measurable in a holder whose
     * value getCurrentState reads back.
     */
    public MultiTypeHandler(LayoutNode parent, LayoutNodeMeasurable measurable) {
        kind = 2;
        first = parent;
        second = androidx.compose.runtime.u_2.x(measurable);
    }

    /**
     * The argument becomes kind; it is not a capacity. Kinds 3, 4, 16 and 23 get purpose-built
     * containers and kind 25 leaves both slots null. Every other value gets a HashMap in first and
     * a d1_2(14) in second, which is the layout releaseKeyLock casts to.
     */
    public MultiTypeHandler(int size) {
        kind = size;
        switch (size) {
            case 3:
                // Kind 3: an empty LayoutNode vector with a starting capacity of 16.
                first = new MutableVector(new LayoutNode[16]);
                break;
            case 4:
                // Kind 4: a vector of references in first, with a ReferenceQueue in second for
                // references registered against it.
                first = new MutableVector(new Reference[16]);
                second = new ReferenceQueue();
                break;
            case 16:
                // Kind 16: second keeps keys in first-registration order and first maps each key
                // to its entry list, as getOrCreateKeyList and findAssignableValues expect.
                second = new ArrayList();
                first = new HashMap();
                break;
            case 23:
                first = new KeyPool(14);
                second = new androidx.collection.ArrayMap(16);
                break;
                case 25:
                    break;
            default:
                first = new HashMap();
                second = new d1_2(14);
        }
    }

    /**
     * second holds the EditingBuffer and first holds the previous TextFieldValue. Each command is
     * applied in list order to the buffer; a new value is then built from the buffer's text,
     * selection and composition, stored in first and returned. If any command throws, the method
     * raises a RuntimeException that wraps the cause. Its message records the buffer length,
     * composition and selection, and lists every command of the batch as rendered by
     * LoadingObserver.
     */
    public TextFieldValue applyEditCommands(List editCommands) {
        List list = editCommands;
        TextRange selectionRange = null;
        EditCommand lastCommand = null;

        try {
            int size = ((Collection) list).size();
            lastCommand = null;

            for (int i = 0; i < size; ++i) {
                // lastCommand tracks the command being applied so the error report can show where
                // the batch stopped. Commands before it have already changed the buffer.
                lastCommand = (EditCommand) list.get(i);
                lastCommand.applyTo((EditingBuffer) second);
            }
        } catch (Exception cause) {
            StringBuilder message = new StringBuilder();
            int length = ((EditingBuffer) second).gapBuffer.getLength();
            String composition = String.valueOf(((EditingBuffer) second).getComposition());
            EditingBuffer buffer = (EditingBuffer) second;
            message.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + TextRange.describe(TextRanges.of(buffer.selectionStart, buffer.selectionEnd)) + "):");
            message.append('\n');
            LoadingObserver transform = new LoadingObserver(lastCommand, this);
            // A limit of -1 means no truncation, so every command is listed and the "..." marker
            // is never used.
            CollectionsKt.joinTo(list, message, "\n", "", "", -1, "...", transform);
            String text = message.toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            throw new RuntimeException(text, cause);
        }

        AnnotatedText indices = new AnnotatedText(((EditingBuffer) second).gapBuffer.toString(), null);
        EditingBuffer buffer = (EditingBuffer) second;
        long selectionBeforeEdit = TextRanges.of(buffer.selectionStart, buffer.selectionEnd);
        TextRange tmp = new TextRange(selectionBeforeEdit);
        // When the previous selection was a real range, the buffer's selection is kept as is, even
        // if reversed. Otherwise it is normalised to min..max. Example: the buffer selection runs
        // from 7 back to 3. A collapsed previous selection gives (3, 7); a non-collapsed previous
        // selection keeps (7, 3).
        if (!TextRange.isCollapsed(((TextFieldValue) first).selection)) {
            selectionRange = tmp;
        }

        long selection = selectionRange != null
                ? selectionRange.packedValue
                : TextRanges.of(TextRange.getMin(selectionBeforeEdit), TextRange.getMax(selectionBeforeEdit));
        TextRange compositionAfterEdit = ((EditingBuffer) second).getComposition();
        TextFieldValue mutableTextFieldValue = new TextFieldValue(indices, selection, compositionAfterEdit);
        // Stored so the next batch compares its selection against this result rather than an older
        // one.
        this.first = mutableTextFieldValue;
        return mutableTextFieldValue;
    }


    /**
     * NFC role, kind 7. Both arguments are null-checked before they are stored, so a null fails
     * here rather than at first use.
     */
    public MultiTypeHandler(FragmentActivity activity, NFCViewModel viewModel) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.first = activity;
        this.second = viewModel;
    }

    /**
     * Stores first and second in declared order. The boolean only separates this overload from the
     * three-argument one, which fills the slots the other way round.
     */
    public MultiTypeHandler(int kind, Object first, Object second, boolean ordered) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Range role, kind 13. Construction fails when start's value exceeds end's value; equal values
     * are accepted.
     */
    public MultiTypeHandler(Bound start, Bound end) {
        kind = 13;
        Requirements.require(start.value <= end.value);
        this.first = start;
        this.second = end;
    }

    /**
     * second holds the CaptureResult. The interface default fills the builder first, and then
     * values read from the capture result are added to the builder's attribute list. Each field is
     * optional and is skipped when the result lacks it.
     */
    @Override
    public void populateExifData(ExifDataBuilder result) {
        CaptureResult captureResult = (CaptureResult) this.second;
        CameraCaptureResult.super.populateExifData(result);
        ArrayList currentMetadata = result.attributes;

        try {
            // Reading the orientation can throw BufferUnderflowException. It is caught and logged,
            // so the remaining fields are still written.
            Integer orientation = captureResult.get(CaptureResult.JPEG_ORIENTATION);
            if (orientation != null) {
                result.setOrientationDegrees(orientation);
            }
        } catch (BufferUnderflowException e) {
            AppLog.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.");
        }

        Long exposureTimeNs = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposureTimeNs != null) {
            // Converts nanoseconds to seconds. Example: 33333333 ns / 1000000000 gives
            // "0.033333333".
            result.setAttribute("ExposureTime", String.valueOf((double) exposureTimeNs / (double) TimeUnit.SECONDS.toNanos(1L)), currentMetadata);
        }

        Float apertureF = captureResult.get(CaptureResult.LENS_APERTURE);
        if (apertureF != null) {
            result.setAttribute("FNumber", String.valueOf(apertureF), currentMetadata);
        }

        Integer sensorSensitivity = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (sensorSensitivity != null) {
            Integer postRawSensitivityBoost = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
            int boostedSensitivity;
            int sensitivity = boostedSensitivity = sensorSensitivity.intValue();
            if (postRawSensitivityBoost != null) {
                sensitivity = boostedSensitivity;
                float ratio = (float) postRawSensitivityBoost.intValue() / 100.0F;
                boostedSensitivity = (int) ratio * sensorSensitivity.intValue();
                sensitivity = boostedSensitivity;
            }

            result.setAttribute("SensitivityType", String.valueOf(3), currentMetadata);
            // The value is capped at 65535, the largest value EXIF can store in this 16-bit field.
            // Example: 80000 is written as "65535".
            result.setAttribute("PhotographicSensitivity", String.valueOf(Math.min(65535, sensitivity)), currentMetadata);
        }

        Float focalLengthMillimeters = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLengthMillimeters != null) {
            // Millimetres become a rational in thousandths, and fractions of a micrometre are
            // truncated. Example: 4.38 mm becomes 4380, written as "4380/1000".
            long focalLengthMicroMeters = (long) (1000.0F * focalLengthMillimeters.floatValue());
            result.setAttribute("FocalLength", focalLengthMicroMeters + "/1000", currentMetadata);
        }

        Integer whiteBalance = captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (whiteBalance != null) {
            // AWB mode 0 is passed to IntEnums.ordinalOf as 2 and any other mode as 1. An ordinal
            // of 0 writes "0", 1 writes "1", and anything else writes null.
            int whiteBalanceOrdinal = IntEnums.ordinalOf(whiteBalance.intValue() == 0 ? 2 : 1);
            String exifWhiteBalance = whiteBalanceOrdinal != 0
                    ? (whiteBalanceOrdinal != 1 ? null : String.valueOf(1))
                    : String.valueOf(0);
            result.setAttribute("WhiteBalance", exifWhiteBalance, currentMetadata);
        }

    }

    /**
     * Tag bundle kept in first; the capture result is in second.
     */
    @Override
    public TagBundle getTagBundle() {
        return (TagBundle) this.first;
    }

    /**
     * Maps the platform AF state constants: passive scan (1) and active scan (3) both become
     * SCANNING. A missing key returns UNKNOWN quietly, while an unrecognised value is logged and
     * then returns UNKNOWN.
     */
    @Override
    public AfState getAfState() {
        Integer afState = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AF_STATE);
        AfState unknown = AfState.UNKNOWN;
        if (afState == null) {
            return unknown;
        }
        switch (afState) {
            case 0:
                return AfState.INACTIVE;
            case 1:
            case 3:
                return AfState.SCANNING;
            case 2:
                return AfState.PASSIVE_FOCUSED;
            case 4:
                return AfState.LOCKED_FOCUSED;
            case 5:
                return AfState.LOCKED_NOT_FOCUSED;
            case 6:
                return AfState.PASSIVE_NOT_FOCUSED;
            default:
                AppLog.debug("C2CameraCaptureResult", "Undefined af state: " + afState);
                return unknown;
        }
    }

    /**
     * Maps the platform AE state constants: precapture (5) is folded into SEARCHING along with
     * searching (1). Missing or unrecognised values give UNKNOWN, and only unrecognised ones are
     * logged.
     */
    @Override
    public AeState getAeState() {
        Integer aeState = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AE_STATE);
        AeState unknown = AeState.UNKNOWN;
        if (aeState == null) {
            return unknown;
        }
        switch (aeState) {
            case 0:
                return AeState.INACTIVE;
            case 1:
            case 5:
                return AeState.SEARCHING;
            case 2:
                return AeState.CONVERGED;
            case 3:
                return AeState.LOCKED;
            case 4:
                return AeState.FLASH_REQUIRED;
            default:
                AppLog.debug("C2CameraCaptureResult", "Undefined ae state: " + aeState);
                return unknown;
        }
    }

    /**
     * Returns -1 when the result has no sensor timestamp, a value real timestamps in nanoseconds
     * never take.
     */
    @Override
    public long getTimestamp() {
        Long timestamp = ((CaptureResult) this.second).get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp != null ? timestamp : -1L;
    }

    /**
     * Maps the platform AWB state constants: searching (1) is reported as METERING. Missing or
     * unrecognised values give UNKNOWN.
     */
    @Override
    public AwbState getAwbState() {
        Integer awbState = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AWB_STATE);
        AwbState unknown = AwbState.UNKNOWN;
        if (awbState == null) {
            return unknown;
        }
        switch (awbState) {
            case 0:
                return AwbState.INACTIVE;
            case 1:
                return AwbState.METERING;
            case 2:
                return AwbState.CONVERGED;
            case 3:
                return AwbState.LOCKED;
            default:
                AppLog.debug("C2CameraCaptureResult", "Undefined awb state: " + awbState);
                return unknown;
        }
    }

    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) this.second;
    }

    /**
     * Maps the platform AF mode to an int code. OFF (0) and EDOF (5) give 2, AUTO (1) and MACRO
     * (2) give 3, and the two continuous modes (3, 4) give 4. Null and unrecognised values give 1.
     */
    public int getAfMode() {
        Integer afMode = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AF_MODE);
        if (afMode == null) {
            return 1;
        }
        switch (afMode) {
            case 0:
            case 5:
                return 2;
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
                return 4;
            default:
                AppLog.debug("C2CameraCaptureResult", "Undefined af mode: " + afMode);
                return 1;
        }
    }

    /**
     * Kind-16 registry. The key is appended to the ordered list in second only the first time it
     * is seen, and its entry list in first is created on demand. Both methods are synchronized on
     * this instance, so registration and lookup do not interleave.
     */
    public synchronized List getOrCreateKeyList(String key) {
        List keyList;
        if (!((ArrayList) second).contains(key)) {
            ((ArrayList) second).add(key);
        }

        keyList = (List) ((HashMap) first).get(key);
        if (keyList == null) {
            keyList = new ArrayList();
            ((HashMap) first).put(key, keyList);
        }

        return keyList;
    }

    /**
     * Visits keys in registration order, so resource classes under earlier keys come first in the
     * result. An entry matches when its dataClass is a supertype of targetType and its
     * resourceClass is a subtype of componentType. Repeats are dropped, keeping the first
     * occurrence. Example: the entry (Object, Bitmap) with targetType InputStream and
     * componentType Object matches and adds Bitmap.
     */
    public synchronized ArrayList findAssignableValues(Class targetType, Class componentType) {
        ArrayList assignableValues = new ArrayList();

        for (String safeKey : (ArrayList<String>) second) {
            List targetTypeList = (List) ((HashMap) first).get(safeKey);

            if (targetTypeList == null) {
                continue;
            }

            for (DecoderEntry pair : (List<DecoderEntry>) targetTypeList) {
                boolean isAssignable = pair.dataClass.isAssignableFrom(targetType)
                        && componentType.isAssignableFrom(pair.resourceClass);

                if (isAssignable && !assignableValues.contains(pair.resourceClass)) {
                    assignableValues.add(pair.resourceClass);
                }
            }
        }

        return assignableValues;
    }

    /**
     * Default-kind instance: first maps keys to KeyLock and second is the lock pool. The holder
     * count drops by one under this monitor; when it reaches zero, the entry is removed, checked
     * to be the same lock, and offered back to the pool. Releasing more times than acquired throws
     * IllegalStateException before anything changes.
     */
    public void releaseKeyLock(String safeKey) {
        KeyLock used;

        synchronized (this) {
            Object safeKeyEntry = ((HashMap) first).get(safeKey);
            // Fails for a key that has no lock entry, so release must follow an acquire of the
            // same key.
            Preconditions.checkNotNull(safeKeyEntry, "Argument must not be null");
            used = (KeyLock) safeKeyEntry;
            int interestedThreads = used.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: "
                                + safeKey
                                + ", interestedThreads: "
                                + used.interestedThreads);
            }
            int newInterestedThreadCount = interestedThreads - 1;
            used.interestedThreads = newInterestedThreadCount;
            if (newInterestedThreadCount == 0) {
                KeyLock recreated = (KeyLock) ((HashMap) first).remove(safeKey);

                // Catches a case where the map entry for this key is not the lock this caller was
                // counted against.
                if (!recreated.equals(used)) {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: "
                                    + used
                                    + ", but actually removed: "
                                    + recreated
                                    + ", safeKey: "
                                    + safeKey);
                }

                // Return old entry to object pool
                d1_2 lockPool = (d1_2) second;
                // The pool deque is guarded by its own monitor and keeps at most 10 spare locks.
                // Beyond that, released locks are simply not kept.
                synchronized ((ArrayDeque) lockPool.target) {
                    if (((ArrayDeque) lockPool.target).size() < 10) {
                        ((ArrayDeque) lockPool.target).offer(recreated);
                    }
                }
            }
        }
        // The unlock happens outside the synchronized block, so the map monitor is not held while
        // the key's lock is released.
        used.lock.unlock();
    }

    /**
     * Maps the platform flash state: unavailable (0) and charging (1) give 2, ready (2) gives 3,
     * and fired (3) and partial (4) give 4. Null and unrecognised values give 1.
     */
    @Override
    public int getFlashState() {
        Integer flashMode = ((CaptureResult) this.second).get(CaptureResult.FLASH_STATE);
        int flashState;
        if (flashMode == null) {
            flashState = 1;
            return flashState;
        } else {
            switch (flashMode) {
                case 0:
                case 1:
                    flashState = 2;
                    break;
                case 2:
                    flashState = 3;
                    break;
                case 3:
                case 4:
                    flashState = 4;
                    break;
                default:
                    AppLog.debug("C2CameraCaptureResult", "Undefined flash state: " + flashMode);
                    flashState = 1;
            }

            return flashState;
        }
    }

    /**
     * first supplies the wrap-content size and second is the button. The wrap width is used when
     * the parent is not a View or is itself WRAP_CONTENT (-2). Otherwise the button fills the
     * parent minus the parent's horizontal padding and the button's horizontal margins. Example: a
     * parent 1080 wide with padding 16+16 and margins 24+24 gives 1080 - 48 - 32 = 1000.
     */
    @Override
    public int getWidth() {
        MultitouchListener2 wrapSize = (MultitouchListener2) this.first;
        View button = (ExtendedFloatingActionButton) this.second;
        if (!(button.getParent() instanceof View)) {
            return wrapSize.getWidth();
        }

        View parent = (View) button.getParent();
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        if (params != null && params.width == -2) {
            return wrapSize.getWidth();
        }

        int paddingLeft = parent.getPaddingLeft();
        int horizontalPadding = parent.getPaddingRight() + paddingLeft;
        ViewGroup.MarginLayoutParams margindp;
        int horizontalMargin;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (margindp = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            horizontalMargin = margindp.leftMargin + margindp.rightMargin;
        } else {
            horizontalMargin = 0;
        }

        return parent.getWidth() - horizontalMargin - horizontalPadding;
    }

    /**
     * An original height of -1 (MATCH_PARENT) fills the parent height minus vertical padding and
     * margins, using the same fallbacks as getWidth. A height of 0 or -2 uses the FAB's measured
     * height, and any other value is used as a fixed height.
     */
    @Override
    public int getHeight() {
        View fabView = (ExtendedFloatingActionButton) ((MultitouchListener2) this.first).fab;
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        int extendedHeight = FabFields.originalHeight(button);
        if (extendedHeight == -1) {
            if (!(button.getParent() instanceof View)) {
                return fabView.getMeasuredHeight();
            }

            View parent = (View) button.getParent();
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            if (params != null && params.height == -2) {
                return fabView.getMeasuredHeight();
            }

            int paddingTop = parent.getPaddingTop();
            int verticalPadding = parent.getPaddingBottom() + paddingTop;
            ViewGroup.MarginLayoutParams margindp;
            int verticalMargin;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (margindp = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                verticalMargin = margindp.topMargin + margindp.bottomMargin;
            } else {
                verticalMargin = 0;
            }

            return parent.getHeight() - verticalMargin - verticalPadding;
        }
        if (extendedHeight != 0 && extendedHeight != -2) {
            return extendedHeight;
        }
        return fabView.getMeasuredHeight();
    }

    @Override
    public int getPaddingStart() {
        return FabFields.extendedPaddingStart((ExtendedFloatingActionButton) this.second);
    }

    @Override
    public int getPaddingEnd() {
        return FabFields.extendedPaddingEnd((ExtendedFloatingActionButton) this.second);
    }

    /**
     * Width is always MATCH_PARENT (-1). Height is the original height, except that 0 becomes
     * WRAP_CONTENT (-2).
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int h = FabFields.originalHeight((ExtendedFloatingActionButton) this.second);
        return new ViewGroup.LayoutParams(-1, h == 0 ? -2 : h);
    }

    /**
     * first is the text, and the helper in second yields raw boundaries. Boundaries directly after
     * a whitespace character are skipped by asking again from there, so an end boundary never
     * follows whitespace. A -1 from the helper ends the search with -1.
     */
    @Override
    public int nextEndBoundary(int currentIndex) {
        int index;
        do {
            index = ((com.google.android.material.textfield.k_2) this.second).i(currentIndex);
            if (index == -1) {
                return -1;
            }

            currentIndex = index;
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index - 1)));

        return index;
    }

    @Override
    public int previousEndBoundary(int currentIndex) {
        int index;
        do {
            index = ((com.google.android.material.textfield.k_2) this.second).j(currentIndex);
            if (index == -1 || index == 0) {
                return -1;
            }

            currentIndex = index;
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index - 1)));

        return index;
    }

    /**
     * Keeps stepping back while the character at the boundary is whitespace, so a start boundary
     * always sits on a non-space character.
     */
    @Override
    public int previousStartBoundary(int currentIndex) {
        int index;
        do {
            index = ((com.google.android.material.textfield.k_2) this.second).j(currentIndex);
            if (index == -1) {
                return -1;
            }

            currentIndex = index;
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index)));

        return index;
    }

    /**
     * Returns -1 at the text's end, because no word can start there and charAt(length) would be
     * out of range.
     */
    @Override
    public int nextStartBoundary(int currentIndex) {
        CharSequence text = (CharSequence) this.first;
        int index;
        do {
            index = ((com.google.android.material.textfield.k_2) this.second).i(currentIndex);
            if (index == -1 || index == text.length()) {
                return -1;
            }

            currentIndex = index;
        } while (Character.isWhitespace(text.charAt(index)));

        return index;
    }

    /**
     * Returns the constant 2 whatever the options.
     */
    @Override
    public int getEncodeStrategy(Options2 options2) {
        return 2;
    }

    @Override
    public boolean encode(Object data, File file, Options2 options) {
        Resource resource = (Resource) data;
        BitmapResource drawable = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) first);
        return ((BitmapEncoder) second).encode(drawable, file, options);
    }

    /**
     * first is the activity and second the status division. A pending config is produced only when
     * unclear sides are reported and a retry config exists: the config is updated in place with
     * those sides, filtered, and converted using the account type, or null when there is no
     * required config. It is then published and handed to handleStatusDivision.
     */
    @Override
    public void onResultAvailable(Object result) {
        StatusDataDivision division = (StatusDataDivision) second;
        UnclearGroupsResponse data = (UnclearGroupsResponse) result;
        Intrinsics.checkNotNullParameter(data, "data");
        PrimaryActivity mActivity = (PrimaryActivity) this.first;
        List<String> unclearSides = data.getUnclearSides();
        Lazy mCaptureViewModel = mActivity.viewModel;
        PDDConfigV2 pddConfigV2 = (PDDConfigV2) ((CaptureViewModel) mCaptureViewModel.getValue()).getPddRetryResponse().getValue();
        PDDConfig pddConfig = null;
        if (unclearSides != null && !unclearSides.isEmpty() && pddConfigV2 != null) {
            pddConfigV2.setUnclearSides(unclearSides);
            ((CaptureViewModel) mCaptureViewModel.getValue()).filterPddConfig(pddConfigV2);
            RequiredConfig requiredConfig = ((CaptureViewModel) mCaptureViewModel.getValue()).getRequiredConfig();
            pddConfig = CecImeiDialogUi.toPddConfig(pddConfigV2, requiredConfig != null ? requiredConfig.getAccountType() : null);
        }

        if (pddConfig != null) {
            ((CaptureViewModel) mCaptureViewModel.getValue()).getMPddConfig().setValue(pddConfig);
        }

        // Assigned even when null, so a response with no unclear sides clears the activity's
        // earlier config.
        mActivity.pddConfig = pddConfig;
        if (pddConfig != null) {
            mActivity.handleStatusDivision(division, pddConfig);
        } else if (pddConfig != null) {
            mActivity.handleStatusDivision(division, pddConfig);
        }
    }

    /**
     * Only a QR with non-empty content and a non-empty location is acted on. Screen data is
     * initialised from its dimensions and location, and then the listener's footer is hidden (8 is
     * View.GONE). A non-null listener must be a ScreenShotQrCallback.
     */
    @Override
    public void onSuccess(QrData data) {
        CaptureViewModel viewModel = (CaptureViewModel) this.first;
        Intrinsics.checkNotNullParameter(data, "data");

        if (data.getContent().length() != 0 && !data.getQrLocation().isEmpty()) {
            viewModel.getScreenData().init(data.getDataWidth(), data.getDataHeight(), data.getQrLocation());
            QrScanListener listener = (QrScanListener) this.second;
            if (listener != null) {
                ScreenData qrData = viewModel.getScreenData();
                ScreenShotQrCallback callback = (ScreenShotQrCallback) listener;
                Intrinsics.checkNotNullParameter(qrData, "data");
                ConstraintLayoutBinding binding = callback.fragment.binding;
                View footer;
                if (binding != null) {
                    footer = binding.footer;
                } else {
                    footer = null;
                }

                if (footer != null) {
                    footer.setVisibility(8);
                }
            }
        }
    }

    /**
     * Kind 20 moves the camera to state 10 only when its holder state is 2 and its internal state
     * is 9; any other combination ignores the result. Every other kind releases the Surface in
     * first and then the SurfaceTexture in second.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 20: {
                CameraImpl camera = (CameraImpl) second;
                if (camera.stateHolder.state == 2 && camera.internalState == 9) {
                    ((CameraImpl) second).setState(10);
                }
                return;
            }
            default: {
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                return;
            }
        }
    }

    /**
     * Kind 10 is a failed QR scan: it prints the trace and hides the footer, just as the success
     * path does. Kind 20 handles a failed camera configuration. Any other kind treats a failure as
     * impossible and throws.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (kind) {
            case 10: {
                if (t != null) {
                    t.printStackTrace();
                }

                QrScanListener listener = (QrScanListener) this.second;
                if (listener != null) {
                    new APIException(APIException.Kind.NULL, "Qr not detected");
                    ConstraintLayoutBinding binding = ((ScreenShotQrCallback) listener).fragment.binding;
                    View footer;
                    if (binding != null) {
                        footer = binding.footer;
                    } else {
                        footer = null;
                    }
                    if (footer != null) {
                        footer.setVisibility(8);
                    }
                }
                return;
            }
            case 20: {
                // When a surface was closed, the first attached session config containing that
                // surface is found, and its error listener, if any, is posted to an executor. With
                // no matching config or no listener, the failure is dropped.
                boolean surfaceClosed = t instanceof DeferrableSurface$SurfaceClosedException;
                SessionConfig closedConfig = null;
                if (surfaceClosed) {
                    CameraImpl camera = (CameraImpl) second;
                    DeferrableSurface surface = ((DeferrableSurface$SurfaceClosedException) t).x;
                    for (SessionConfig config : (Collection<SessionConfig>) camera.useCaseAttachState.getAttachedSessionConfigs()) {
                        if (config.getSurfaces().contains(surface)) {
                            closedConfig = config;
                            break;
                        }
                    }
                    if (closedConfig != null) {
                        CameraImpl owner = (CameraImpl) second;
                        F.d_2 executor = com.bumptech.glide.d_2.Q();
                        SessionErrorListener errorListener = closedConfig.errorListener;
                        if (errorListener != null) {
                            owner.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new TaskRunnable(7, errorListener, closedConfig));
                            return;
                        }
                    }
                    return;
                }
                // Cancellation is only logged. Other failures set an error state when the camera
                // is in internal state 9, and are then logged.
                if (t instanceof CancellationException) {
                    ((CameraImpl) second).debugLog("Unable to configure camera cancelled", null);
                } else {
                    if (((CameraImpl) second).internalState == 9) {
                        ((CameraImpl) second).setStateWithError(9, new CameraStateError(4, t), true);
                    }

                    AppLog.error("Camera2CameraImpl", "Unable to configure camera " + (CameraImpl) second, t);
                    CameraImpl camera = (CameraImpl) second;
                    // The session is reset only if the failed one is still the camera's current
                    // session, so a newer session is left alone.
                    if (camera.captureSession == (CaptureSession) this.first) {
                        camera.resetCaptureSession();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", t);
        }
    }

    /**
     * first holds the view model holder; when it is null the response is ignored. A non-empty body
     * is taken as the URL, marks the terms as fetched and sets a fresh state; an empty or null
     * body keeps the current state and sets the "Invalid Url" error. The compareAndSet loop
     * retries if another writer changed the state between the read and the write.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        TncViewModelHolder holder = (TncViewModelHolder) this.first;
        if (holder != null) {
            TncViewModel viewModel = holder.viewModel;
            String finalUrl = (String) response.body();
            MutableStateFlow _uiState = viewModel._uiState;
            MutableStateFlow stateFlow;
            Object current;
            TncUiState newState;
            do {
                stateFlow = (MutableStateFlow) _uiState;
                current = stateFlow.getValue();
                TncUiState currentState = (TncUiState) current;
                if (finalUrl != null && finalUrl.length() != 0) {
                    viewModel.setTncFetched(true);
                    newState = new TncUiState(finalUrl, false, null);
                } else {
                    newState = TncUiState.copy(currentState, false, "Invalid Url", 1);
                }
            } while (!stateFlow.compareAndSet(current, newState));
        }

    }

    /**
     * Only hides the progress indicator on the activity in second; the failure itself is not
     * reported.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ((MainActivity) second).hideProgress();
    }

    /**
     * Only checks that the exception is non-null.
     */
    @Override
    public void onError(APIException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
    }

    /**
     * first is the settings fetcher and second the presenter. The calling thread blocks on the
     * fetcher's executor for the settings JSON, and a task failure surfaces as ExecutionException.
     * With non-null JSON, the settings are parsed, cached to a file with their expiry, logged, and
     * the instance id is saved. The parsed value is then published and the pending task completed.
     * A completed null task is returned either way.
     */
    @Override
    public Task then(Object ignored) throws InterruptedException, ExecutionException, JSONException {
        DiagnoCallbackPresenter presenter = (DiagnoCallbackPresenter) second;
        JSONObject settingsJson = (JSONObject) ((SettingsFetcher) this.first).worker.executor
                .submit(new TaggedCallable(2, this)).get();
        FileWriter writer = null;
        if (settingsJson != null) {
            Settings parsedSettings = ((e1_2) presenter.secondary).h(settingsJson);
            V_2 cacheDir = (V_2) presenter.stopCallback;
            long expiresAt = parsedSettings.expiresAtMillis;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }

            try {
                try {
                    // The expiry is written into the JSON before caching, so the cached file
                    // carries it. A write failure is logged, not thrown, so the settings are still
                    // applied below.
                    settingsJson.put("expires_at", expiresAt);
                    writer = new FileWriter((File) cacheDir.y);
                    writer.write(settingsJson.toString());
                    writer.flush();
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                }
            } finally {
                // Runs in finally so the writer is closed whether or not the write succeeded.
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.");
            }

            DiagnoCallbackPresenter.logSettingsJson(settingsJson, "Loaded settings: ");
            String instanceId = ((SettingsRequest) presenter.context).instanceId;
            Context context = (Context) presenter.viewModel;
            // Mode 0 is MODE_PRIVATE. apply commits in the background without blocking this
            // thread.
            SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) presenter.settingsRef).set(parsedSettings);
            ((TaskCompletionSource) ((AtomicReference) presenter.handler).get()).trySetResult(parsedSettings);
        }

        return tasks.Tasks.forResult(null);
    }

    /**
     * Reaching the threshold counts as a pass whatever the amplitude. The mic controller is
     * stopped if present, and a one-item result list goes to the callback in second.
     */
    @Override
    public void onMatchMicAccuracyThreshold(int audioAmplitude) {
        DiagnoseResult result = new DiagnoseResult("mic", "me", TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null);
        MicController micController = ((MicTestSession) first).micController;
        if (micController != null) {
            micController.onStop();
        }

        ((Function1) second).invoke(kotlin.collections.CollectionsKt.listOf(result));
    }

    /**
     * The other mic callbacks, including this one, do nothing in this role.
     */
    @Override
    public void startDiagnose() {
    }

    @Override
    public void dismissExternalAudioDialog() {
    }

    @Override
    public void showAlertDialogForRemoveHeadphone() {
    }

    @Override
    public void showAlertDialogForPlugInHeadphone(boolean retryIfFailed, boolean grantPermission) {
    }

    /**
     * Posts the follow-up work to the bridge's handler, so it runs on that handler's thread rather
     * than on the caller's.
     */
    @Override
    public void onComplete() {
        ((JsBridge) second).handler.post(new TaskRunner(24, this));
    }
}
