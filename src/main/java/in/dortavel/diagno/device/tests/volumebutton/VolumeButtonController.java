/*
 * Runs a volume-button check that passes once volume up and volume down have each been pressed
 * while output is routed to the speaker. setWindowCallbackWrapper swaps the window's callback for
 * a KeyEventInterceptor built around this controller and saves the old one; onKeyDown and onKeyUp
 * then track presses and report them to a VolumeDiagnoseCallback. When both buttons have been
 * seen, the old window callback is put back, all flags reset and onComplete(true, null) sent.
 * Between onStart and onStop, audio route and Bluetooth changes show or dismiss an alert through
 * VolumeDiagnoseAlertCallback.
 */
package in.dortavel.diagno.device.tests.volumebutton;

import common.ValuePair;

import android.app.Application;
import android.content.IntentFilter;
import android.view.Window;

import androidx.annotation.Keep;

import audio.AudioSourceSwitchMap;
import audio.BluetoothStateReceiver;

import app.keys.KeyEventInterceptor;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.listners.DiagnoseCallback;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class VolumeButtonController extends BaseDiagnoseController
        implements AudioRouteManager.AudioRouteChangeListener {

    @NotNull
    private final Application application;
    @NotNull
    private final IntentFilter filter;
    @NotNull
    private final BluetoothStateReceiver mReceiver;
    @NotNull
    private AudioRouteManager mAudioRouteManager;
    @Nullable
    private VolumeDiagnoseCallback callback;
    @Nullable
    private VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback;
    @Nullable
    private Window.Callback mWindowCallback;
    /**
     * Set by onAudioRouteChanged and onBluetoothOp; while one of them is true, changes reported
     * for the other source are ignored.
     */
    private boolean isAudioJackConnected;
    private boolean isBluetoothConnected;
    /**
     * Set on each button's first counted press and kept across key releases until
     * resetVolumeStates, so the two buttons can be pressed in either order.
     */
    private boolean isVolumeUp;
    private boolean isVolumeDown;
    /**
     * True while a key is held, so repeated key-down events for a held key do not notify again
     * until onKeyUp clears the flag.
     */
    private boolean volumeDownPressed;
    private boolean volumeUpPressed;

    public VolumeButtonController(@NotNull Application application) {
        this.application = application;
        this.mAudioRouteManager = new AudioRouteManager(application, this);
        this.filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        this.mReceiver = new BluetoothStateReceiver(this);
    }

    /**
     * Codes 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN; any other code
     * yields a pair of two false values.
     */
    private final ValuePair isVolumeButton(int keyCode) {
        boolean isVolumeUp = keyCode == 24 || keyCode == 24;
        boolean isVolumeDown = keyCode == 25 || keyCode == 25;
        return new ValuePair(isVolumeUp, isVolumeDown);
    }

    /**
     * Returns true, after asking for the alert, when the route manager reports output not going to
     * the speaker, so presses made then are not counted.
     */
    private final boolean checkForHeadPhone() {
        if (!mAudioRouteManager.isOutputToSpeaker()) {
            VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
            if (volumeDiagnoseAlertCallback != null) {
                volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
            }
            return true;
        }
        return false;
    }

    /**
     * Example: down pressed, released, then up pressed; the first call sets isVolumeDown and sends
     * onVolumeDownClick(true), and the last sets isVolumeUp, after which checkCompletion sees both
     * and finishes the run. Returns false for other keys, for a held key and while output is off
     * the speaker.
     */
    public final boolean onKeyDown(int keyCode, Window window) {
        ValuePair result = isVolumeButton(keyCode);
        boolean isVolumeUp = (Boolean) result.first;
        boolean isVolumeDown = (Boolean) result.second;

        if (!isVolumeUp && !isVolumeDown) {
            return false;
        }

        if (checkForHeadPhone()) {
            return false;
        }

        boolean handled = false;

        // Down is checked first, though one key code can only match one branch.
        if (isVolumeDown && !volumeDownPressed) {
            volumeDownPressed = true;
            this.isVolumeDown = true;
            VolumeDiagnoseCallback callback = this.callback;
            if (callback != null) {
                callback.onVolumeDownClick(true);
            }
            handled = true;
        } else if (isVolumeUp && !volumeUpPressed) {
            volumeUpPressed = true;
            this.isVolumeUp = true;
            VolumeDiagnoseCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onVolumeUpClick(true);
            }
            handled = true;
        }

        // Runs even when nothing was handled; it acts only once both counted flags are set.
        checkCompletion(window);

        return handled;
    }

    /**
     * Only clears the held flag; the counted flags stay set, and the speaker check is not applied
     * on release.
     */
    public final boolean onKeyUp(int keyCode, Window window) {
        ValuePair result = isVolumeButton(keyCode);
        boolean isVolumeUp = (Boolean) result.first;
        boolean isVolumeDown = (Boolean) result.second;

        if (!isVolumeUp && !isVolumeDown) {
            return false;
        }

        // Reset volume button states on key release
        if (isVolumeDown) {
            volumeDownPressed = false;
        } else if (isVolumeUp) {
            volumeUpPressed = false;
        }
        return true;
    }

    /**
     * The window callback is restored before resetting and reporting, so later keys go straight to
     * the window's own callback.
     */
    private final void checkCompletion(Window window) {
        if (isVolumeUp && isVolumeDown) {
            removeWindowCallbackWrapper(window);

            resetVolumeStates();

            DiagnoseCallback callback = this.callback;
            if (callback != null) {
                callback.onComplete(true, null);
            }
        }
    }

    private void resetVolumeStates() {
        isVolumeUp = false;
        isVolumeDown = false;
        volumeUpPressed = false;
        volumeDownPressed = false;
    }

    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    /**
     * The switch-map entry for the source picks the branch: entry 1 goes to onBluetoothOp, and
     * entry 2 records isAudioJackConnected and shows or dismisses the alert, but only while no
     * Bluetooth connection is recorded; a null source or any other entry does nothing.
     */
    @Override
    public void onAudioRouteChanged(@Nullable AudioRouteManager.AudioSource audioSource, boolean isConnected) {
        if (audioSource != null) {
            int bluetoothConnected = AudioSourceSwitchMap.$SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource[audioSource.ordinal()];
            if (bluetoothConnected == 1) {
                onBluetoothOp(isConnected);
            } else if (bluetoothConnected == 2 && !isBluetoothConnected) {
                if (isConnected) {
                    this.isAudioJackConnected = isConnected;
                    VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                    if (volumeDiagnoseAlertCallback != null) {
                        volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
                    }
                } else {
                    this.isAudioJackConnected = isConnected;
                    VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                    if (volumeDiagnoseAlertCallback != null) {
                        volumeDiagnoseAlertCallback.dismissExternalAudioDialog();
                    }
                }
            }
        }
    }

    /**
     * Starts route tracking and registers the receiver for Bluetooth adapter state broadcasts;
     * each call should be paired with onStop.
     */
    public final void onStart() {
        this.mAudioRouteManager.onStart();
        this.application.registerReceiver(this.mReceiver, this.filter);
    }

    public final void onStop() {
        this.mAudioRouteManager.onStop();
        // unregisterReceiver throws when the receiver is not registered; the view model can post
        // onStop from both its pause and stop paths, so a second call lands here and is ignored.
        try {
            this.application.unregisterReceiver(this.mReceiver);
        } catch (Exception e) {
        }
        resetVolumeStates();
        // Dropping the callback stops any further press or completion reports to the view model.
        callback = null;
    }

    /**
     * Puts back the callback saved by setWindowCallbackWrapper; it does nothing if none was saved
     * or the window already holds it, and any error is ignored.
     */
    public final void removeWindowCallbackWrapper(@Nullable Window window) {
        try {
            Window.Callback windowCallback = mWindowCallback;
            if (windowCallback == null) return;
            Window.Callback currentCallback = null;
            if (window != null) {
                currentCallback = window.getCallback();
            }
            if (windowCallback == currentCallback) return;
            if (window != null) {
                window.setCallback(windowCallback);
            }
        } catch (Throwable throwable) {
        }
    }

    public final void setAlertCallback(@NotNull VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback) {
        this.volumeDiagnoseAlertCallback = volumeDiagnoseAlertCallback;
    }

    /**
     * Saves the window's current callback and installs an interceptor wrapping it. If window is
     * null or has no callback, requireNonNull throws, the trace is printed and no interceptor is
     * set, though the VolumeDiagnoseCallback is still stored.
     */
    public final void setWindowCallbackWrapper(@Nullable Window window, @NotNull VolumeDiagnoseCallback callback) {
        this.callback = callback;
        try {
            Window.Callback windowCallback = null;
            if (window != null) {
                windowCallback = window.getCallback();
            }
            this.mWindowCallback = windowCallback;
            Objects.requireNonNull(windowCallback);
            KeyEventInterceptor interceptor = new KeyEventInterceptor(this, window, windowCallback, 1);
            if (window != null) {
                window.setCallback(interceptor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Ignored while isAudioJackConnected is true; otherwise records the state, showing the alert
     * on connect and dismissing it on disconnect.
     */
    public final void onBluetoothOp(boolean isBluetoothConnected) {
        if (!isAudioJackConnected) {
            if (isBluetoothConnected) {
                this.isBluetoothConnected = isBluetoothConnected;
                VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                if (volumeDiagnoseAlertCallback != null) {
                    volumeDiagnoseAlertCallback.showAlertDialogForRemoveHeadphone();
                }
            } else {
                this.isBluetoothConnected = isBluetoothConnected;
                VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback = this.volumeDiagnoseAlertCallback;
                if (volumeDiagnoseAlertCallback != null) {
                    volumeDiagnoseAlertCallback.dismissExternalAudioDialog();
                }
            }
        }
    }
}
