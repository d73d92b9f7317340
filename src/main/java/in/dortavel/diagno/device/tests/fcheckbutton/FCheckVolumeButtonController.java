/*
 * Drives a button check that needs a volume-up press, a volume-down press and a screenshot.
 * setWindowCallbackWrapper puts a VolumeKeyWindowCallback in front of the window's callback and
 * registers an image-store observer inside a shared ObserverHolder. New images are reported to
 * onNewImageFound, which accepts paths containing "screenshot". AudioRouteManager and a
 * Bluetooth-state receiver report external audio routes; while sound is not routed to the speaker,
 * volume keys are rejected and the alert callback is asked to show the remove-headphone dialog.
 * onStart resets the flags and starts listening; removeWindowCallbackWrapper and onStop undo the
 * registrations.
 */
package in.dortavel.diagno.device.tests.fcheckbutton;

import alerts.AlertActionLambda;

import kotlin.Lazy;

import buttonevents.BluetoothStateReceiver;
import buttonevents.ButtonEventListener;
import buttonevents.VolumeKeyWindowCallback;
import audio.AudioSourceSwitchMap;

import kotlin.LazyKt;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Keep;

import kotlin.io.CloseableKt;

import kotlin.text.StringsKt;

import app.volumebutton.ImageContentObserver;
import app.volumebutton.ObserverHolder;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class FCheckVolumeButtonController extends BaseDiagnoseController implements AudioRouteManager.AudioRouteChangeListener {
    @NotNull
    private final Application application;
    @NotNull
    private AudioRouteManager mAudioRouteManager;
    /**
     * Resolved through screenshotDetectorFor, so the process-wide ObserverHolder is rebuilt for
     * each new controller.
     */
    @NotNull
    private final Lazy screenshotDetectorLazy = LazyKt.lazy(new AlertActionLambda(7, this));
    /**
     * The three check flags are set by key and image events, cleared by onStart, and cleared
     * together by checkIfComplete once all three are set.
     */
    private boolean isVolumeUp;
    private boolean isVolumeDown;
    private boolean isScreenshot;
    /**
     * Each external route ignores its events while the other one is marked connected, so whichever
     * connects first controls the alert until it disconnects.
     */
    private boolean isBluetoothConnected;
    private boolean isAudioJackConnected;
    /**
     * Bluetooth adapter state-change broadcasts are delivered to mReceiver while onStart's
     * registration is active.
     */
    @NotNull
    private final IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
    /**
     * The window's own callback, saved so removeWindowCallbackWrapper can put it back.
     */
    @Nullable
    private Window.Callback mWindowCallback;
    /**
     * Listener told about each accepted press and screenshot; onStop sets it to null.
     */
    @Nullable
    private ButtonEventListener callback;
    @Nullable
    private FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback;

    @NotNull
    private final BluetoothStateReceiver mReceiver = new BluetoothStateReceiver(this);

    public FCheckVolumeButtonController(@NotNull Application application) {
        super();
        this.application = application;
        // The route manager reports route changes back through this controller's
        // onAudioRouteChanged.
        mAudioRouteManager = new AudioRouteManager(application, this);
    }

    public static ObserverHolder createScreenshotDetector(FCheckVolumeButtonController controller) {
        return screenshotDetectorFor(controller);
    }

    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    public final void setAlertCallback(
        
        @NotNull FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback) {
        this.volumeDiagnoseAlertCallback = volumeDiagnoseAlertCallback;
    }

    @Override
    public void onAudioRouteChanged(@Nullable AudioRouteManager.AudioSource audioSource, boolean state) {
        // A null source keeps -1 and falls through to default; otherwise the switch map turns the
        // enum ordinal into a case number.
        int route = -1;
        if (audioSource != null) {
            route = AudioSourceSwitchMap.$SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource[audioSource.ordinal()];
        }

        switch(route) {
        case 1:
            this.onBluetoothOp(state);
            break;
        case 2:
            // Jack events are skipped entirely while Bluetooth is marked connected.
            if (!this.isBluetoothConnected) {
                if (state) {
                    this.isAudioJackConnected = state;
                    FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                    if (volumeDiagnoseAlertCallback != null) {
                        volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
                    }
                } else {
                    this.isAudioJackConnected = state;
                    FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                    if (volumeDiagnoseAlertCallback != null) {
                        volumeDiagnoseAlertCallback.dismissExternalAudioDialog();
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Ignored while the jack flag is set; otherwise records the Bluetooth state and shows the
     * alert on connect or dismisses it on disconnect.
     */
    public final void onBluetoothOp(boolean connected) {
        FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback;
        if (!this.isAudioJackConnected) {
            if (connected) {
                this.isBluetoothConnected = true;
                volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                if (volumeDiagnoseAlertCallback != null) {
                    volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
                }
            } else {
                this.isBluetoothConnected = false;
                volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                if (volumeDiagnoseAlertCallback != null) {
                    volumeDiagnoseAlertCallback.dismissExternalAudioDialog();
                }
            }
        }

    }

    /**
     * Returns true whenever output is not going to the speaker, and shows the remove-headphone
     * alert in that case as well.
     */
    private final boolean checkForHeadPhone() {
        boolean result = !this.mAudioRouteManager.isOutputToSpeaker();
        if (result) {
            FCheckVolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
            if (volumeDiagnoseAlertCallback != null) {
                volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
            }
        }

        return result;
    }

    /**
     * Resets the flags only when all three are set; up and down alone leave them intact, so the
     * screenshot can still complete the round.
     */
    private final void checkIfComplete() {
        if (this.isVolumeUp && this.isVolumeDown && this.isScreenshot) {
            this.isVolumeUp = false;
            this.isVolumeDown = false;
            this.isScreenshot = false;
        }
    }

    private final ObserverHolder getScreenshotDetector() {
        return (ObserverHolder) this.screenshotDetectorLazy.getValue();
    }

    /**
     * Returns true only for a volume key accepted while audio goes to the speaker. For example,
     * keyCode 24 with speaker output sets isVolumeUp, calls onVolumeUpClick(true) and returns
     * true, while the same key with headphones returns false and sets nothing.
     */
    public final boolean onKeyDown(int keyCode) {
        boolean result = false;
        // 24 is KEYCODE_VOLUME_UP, 25 is KEYCODE_VOLUME_DOWN
        if (keyCode != 25 && keyCode != 24) {
            return false;
        } else if (this.checkForHeadPhone()) {
            return false;
        } else {
            switch(keyCode) {
            case 24: {
                this.isVolumeUp = true;
                ButtonEventListener listener = this.callback;
                if (listener != null) {
                    listener.onVolumeUpClick(true);
                }

                result = true;
                break;
            }
            case 25: {
                this.isVolumeDown = true;
                ButtonEventListener listener = this.callback;
                if (listener != null) {
                    listener.onVolumeDownClick(true);
                }

                result = true;
                break;
            }
            default:
                result = false;
                break;
            }

            if (this.isVolumeUp && this.isVolumeDown) {
                this.checkIfComplete();
            }

            return result;
        }
    }

    public void onNewImageFound(@NotNull Uri uri) {
        // Resolving the detector first makes this controller the shared holder's owner if it was
        // not already.
        this.getScreenshotDetector();
        Context context = this.application;
        String path;
        // From API 29 the path is joined from relative_path and _display_name, for example
        // "Pictures/Screenshots/" plus "a.png"; older versions read the _data column directly.
        if (Build.VERSION.SDK_INT >= 29) {
            String[] filePathColumn = new String[]{"_display_name", "relative_path"};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int colDir = cursor.getColumnIndex("relative_path");
                    int colName = cursor.getColumnIndex("_display_name");
                    // With no row the path stays null and the "Failed to get image path" toast is
                    // shown.
                    if (cursor.moveToNext()) {
                        String name = cursor.getString(colName);
                        path = cursor.getString(colDir) + name;
                    } else {
                        path = null;
                    }
                } catch (Throwable e) {
                    // On an exception the cursor is closed through closeFinally and the exception
                    // rethrown; on success it is closed just after the try.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }

                cursor.close();
            } else {
                path = null;
            }
        } else {
            String[] filePathColumn = new String[]{"_data"};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex("_data");
                    path = cursor.moveToNext() ? cursor.getString(columnIndex) : null;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }

                cursor.close();
            } else {
                path = null;
            }
        }


        if (path != null) {
            // Case-insensitive match, so a path such as "DCIM/Screenshots/x.png" counts.
            if (StringsKt.contains(path, "screenshot", true)) {
                this.isScreenshot = true;
                ButtonEventListener listener = this.callback;
                if (listener != null) {
                    listener.onScreenshotClick(true);
                }

                ObserverHolder screenshotDetector = this.getScreenshotDetector();
                Context appContext = this.application;
                // The observer is unregistered after the first screenshot, so later images are not
                // reported until setWindowCallbackWrapper registers a new one.
                ImageContentObserver contentObserver = screenshotDetector.observer;
                if (contentObserver != null) {
                    appContext.getContentResolver().unregisterContentObserver(contentObserver);
                }

                screenshotDetector.observer = null;
                this.checkIfComplete();
                return;
            }

            // Toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.application, "Not a Screenshot", 1).show();
            return;
        }

        Toast.makeText(this.application, "Failed to get image path", 1).show();
    }

    /**
     * Clearing the flags before listening starts a fresh round each time the check starts.
     */
    public final void onStart() {
        this.isVolumeUp = false;
        this.isVolumeDown = false;
        this.isScreenshot = false;
        this.mAudioRouteManager.onStart();
        this.application.registerReceiver(this.mReceiver, this.filter);
    }

    public final void onStop() {
        this.mAudioRouteManager.onStop();

        // Unregistering a receiver that is not registered throws; that exception is ignored so
        // onStop can run more than once.
        try {
            this.application.unregisterReceiver(this.mReceiver);
        } catch (Exception e) {
        }

        this.callback = (ButtonEventListener)null;
    }

    public final void setWindowCallbackWrapper(
        @Nullable Window window,
        
        @NotNull ButtonEventListener callback) {
        // An observer is registered only when the holder has none, so repeated calls never stack
        // observers; the main-looper handler delivers its changes on the main thread.
        ObserverHolder screenShotDetector = this.getScreenshotDetector();
        Context context = this.application;
        // watch the image store for new screenshots
        if (screenShotDetector.observer == null) {
            ContentResolver contentResolver = context.getContentResolver();
            Handler handler = new Handler(Looper.getMainLooper());
            ImageContentObserver contentObserver = new ImageContentObserver(screenShotDetector, handler);
            // notifyForDescendants is true, so changes to single image URIs under the collection
            // are reported too.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
            screenShotDetector.observer = contentObserver;
        }
        this.callback = callback;

        try {
            Window.Callback windowCallback = window != null ? window.getCallback() : null;
            this.mWindowCallback = windowCallback;
            // A null window or callback throws here and is caught below, so no wrapper is
            // installed, but the observer and listener set above stay in place.
            Objects.requireNonNull(windowCallback);

            VolumeKeyWindowCallback volumeKeyCallBack = new VolumeKeyWindowCallback(this, windowCallback);
            if (window != null) {
                window.setCallback(volumeKeyCallBack);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void removeWindowCallbackWrapper(@Nullable Window window) {
        ObserverHolder screenShotDetector = this.getScreenshotDetector();
        Context context = this.application;
        ImageContentObserver contentObserver = screenShotDetector.observer;
        if (contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
        screenShotDetector.observer = null;

        try {
            Window.Callback windowCallback = this.mWindowCallback;
            // The saved callback is restored only when it differs from the window's current one.
            if (windowCallback != null && windowCallback != (window != null ? window.getCallback() : null) && window != null) {
                window.setCallback(windowCallback);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Controller for which the shared ObserverHolder was last built.
     */
    @Nullable
    private static FCheckVolumeButtonController screenshotDetectorOwner;

    /**
     * Creates the shared holder on first use, and again whenever a different controller asks for
     * it.
     */
    private static final ObserverHolder screenshotDetectorFor(FCheckVolumeButtonController controller) {
        // For example, if controller A and then B ask, B's call replaces A's holder, and a later
        // call from A replaces B's.
        if (ObserverHolder.instance == null || screenshotDetectorOwner != controller) {
            ObserverHolder.instance = new ObserverHolder(controller);
            screenshotDetectorOwner = controller;
        }
        ObserverHolder instance = ObserverHolder.instance;
        Objects.requireNonNull(instance);
        return instance;
    }

}
