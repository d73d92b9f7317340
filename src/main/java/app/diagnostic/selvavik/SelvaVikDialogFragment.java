/*
 * Runs a full-screen dialog that prompts the user to bring a grey ball to the centre and then to
 * four borders, with Yes/No buttons under the instruction. On each resume it resets the prompt to
 * the centre and sets up the static shared OrientationListener. It loads that listener's
 * per-position offsets from shared preferences, registers it for accelerometer events and may
 * start a TimerAction. Each pause cancels the timer and unregisters the sensor.
 * SelvaVikClickListener handles the buttons: it reads the level engine through binding, calls
 * showInstruction to move on and reports through resultCallback.
 */
package app.diagnostic.selvavik;

import app.flow.TestSessionState;

import app.cec.screens.ParcelListHelper;

import app.diagno.timer.TimerAction;

import device.compat.OrientationListener;

import enums.EnumSupport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.display.ui.databinding.CshFragmentSelvaVikBinding;
import in.dortavel.diagno.ui.base.util.Misc;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SelvaVikDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; the other methods here use it without a null check, so they need the
     * view to have been created.
     */
    public CshFragmentSelvaVikBinding binding;
    public AlertDialog dialog;
    /**
     * Holds the shared listener from onResume until onStop; onPause unregisters it but keeps this
     * reference.
     */
    public OrientationListener orientationSensor;
    /**
     * Receives the result when SelvaVikClickListener ends the test; when it is null, the result is
     * dropped.
     */
    public TestSessionState resultCallback;
    public boolean sensorsReady;
    /**
     * Created and started in onResume only while dialog is null; cancelled and cleared in onPause.
     */
    public TimerAction timer;
    public Vibrator vibrator;
    public final long intervalMillis = 1000L;
    public long lastEventTime;

    /**
     * Builds the title from three coloured pieces: a grey lead-in, the position name in quotes in
     * the pass colour, and a grey closing line. For example, "LEFT" gives "Touch the Grey ball to
     * the 'LEFT'", a newline, then "& Observe the border lines." Only "CENTRE" uses the "Place"
     * lead-in, and nothing happens when the fragment has no context.
     */
    public final void showInstruction(String str) {
        Context context = getContext();
        if (context != null) {
            String valueOf = str.equals("CENTRE") ? "Place the Grey ball in the" : "Touch the Grey ball to the";
            int greyColor = context.getColor(R.color.grey_bold);
            SpannableString spannableString = new SpannableString(valueOf);
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the colour covers exactly this piece of text.
            spannableString.setSpan(new ForegroundColorSpan(greyColor), 0, spannableString.length(), 33);
            CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding2 = this.binding;
            // setText replaces any earlier instruction; the next two pieces are appended after it.
            cshFragmentSelvaVikBinding2.copyScrTitle.setText(spannableString);
            String str2 = " '" + str + "'\n";
            SpannableString spannableString2 = new SpannableString(str2);
            spannableString2.setSpan(new ForegroundColorSpan(context.getColor(R.color.result_pass)), 0, spannableString2.length(), 33);
            CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding3 = this.binding;
            cshFragmentSelvaVikBinding3.copyScrTitle.append(spannableString2);
            SpannableString spannableString3 = new SpannableString("& Observe the border lines.");
            spannableString3.setSpan(new ForegroundColorSpan(greyColor), 0, spannableString3.length(), 33);
            CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding4 = this.binding;
            cshFragmentSelvaVikBinding4.copyScrTitle.append(spannableString3);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is STYLE_NORMAL; the theme supplies the full-screen look.
        setStyle(0, R.style.CshFullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CshFragmentSelvaVikBinding inflate = CshFragmentSelvaVikBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Misc misc = Misc.INSTANCE;
        ViewDataBinding viewDataBinding = this.binding;
        View root = viewDataBinding.getRoot();
        // Restores the system bars that onViewCreated hid, once the dialog closes.
        misc.showSystemUI(root);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static shared listener so that the next onResume constructs a new one with
        // the fragment then resuming.
        OrientationListener.instance = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        TimerAction timerAction = this.timer;
        if (timerAction != null) {
            // Stops the timer while paused; onResume may start a new one.
            timerAction.cancel();
        }
        this.timer = null;
        OrientationListener orientationListener = this.orientationSensor;
        // Only an active listener is unregistered. active is cleared first, so a second pause
        // skips this block, and any exception from unregistering is ignored.
        if (orientationListener != null && orientationListener.active) {
            orientationListener.active = false;
            try {
                SensorManager sensorManager = orientationListener.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(orientationListener);
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding = this.binding;
        // Every resume restarts the visible prompt at the centre marker (0 is View.VISIBLE),
        // whatever step was shown before.
        cshFragmentSelvaVikBinding.centerView.setVisibility(0);
        showInstruction("CENTRE");
        if (OrientationListener.instance == null) {
            // The listener lives in a static field and is created only when none exists, so one
            // kept from an earlier resume is reused.
            OrientationListener.instance = new OrientationListener(this);
        }
        OrientationListener orientationListener = OrientationListener.instance;
        this.orientationSensor = orientationListener;
        if (orientationListener != null) {
            FragmentActivity activity = requireActivity();
            // FLAG_HARDWARE_ACCELERATED
            activity.getWindow().setFlags(16777216, 16777216);
            float[] fArr = orientationListener.pitchOffsets;
            Arrays.fill(fArr, 0.0f);
            float[] fArr2 = orientationListener.rollOffsets;
            Arrays.fill(fArr2, 0.0f);
            float[] fArr3 = orientationListener.tiltOffsets;
            Arrays.fill(fArr3, 0.0f);
            // Load the stored pitch, roll and balance values for each of the five positions
            SharedPreferences sharedPreferences = activity.getSharedPreferences("cp_scr_pref", 0);
            for (int i : EnumSupport.values(5)) {
                int i2 = EnumSupport.ordinal(i);
                // Each value goes into the slot for the position's ordinal, under a key made of
                // the prefix plus ParcelListHelper.nameOf for that position; a missing key reads
                // as 0.
                fArr[i2] = sharedPreferences.getFloat("pitch.".concat(ParcelListHelper.nameOf(i)), 0.0f);
                fArr2[i2] = sharedPreferences.getFloat("roll.".concat(ParcelListHelper.nameOf(i)), 0.0f);
                fArr3[i2] = sharedPreferences.getFloat("balance.".concat(ParcelListHelper.nameOf(i)), 0.0f);
            }
            orientationListener.sensorManager = (SensorManager) activity.getSystemService("sensor");
            // Starts as active and is cleared below if a registration fails.
            orientationListener.active = true;
            // Only sensor type 1, the accelerometer, is requested; if the device has none, nothing
            // is registered and active stays true.
            Iterator it = Collections.singletonList(1).iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                List<Sensor> sensorList = orientationListener.sensorManager.getSensorList(intValue);
                if (sensorList.size() > 0) {
                    // 2 is SENSOR_DELAY_UI; the && keeps active false once any registration has
                    // failed.
                    orientationListener.active = orientationListener.sensorManager.registerListener(orientationListener, sensorList.get(0), 2) && orientationListener.active;
                }
            }
            if (orientationListener.active) {
                // The back reference to this fragment is set only when registration did not fail.
                orientationListener.fragment = this;
            }
        }
        // The timer starts only while no AlertDialog is held in dialog; onPause has already
        // cleared any earlier timer.
        if (this.dialog == null) {
            TimerAction timerAction = new TimerAction(this);
            this.timer = timerAction;
            timerAction.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only drops the reference: onPause has already unregistered the listener, and onDestroy
        // clears the static instance.
        this.orientationSensor = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Sets full brightness for this dialog; the attributes are written back to the window
            // so the change takes effect.
            attributes.screenBrightness = 1.0f;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        // No gets action 0, which reports a failure; Yes gets action 1, which advances or
        // finishes.
        this.binding.cshCopyScrNo.setOnClickListener(new SelvaVikClickListener(this, 0));
        this.binding.cshCopyScrYes.setOnClickListener(new SelvaVikClickListener(this, 1));
        Misc misc = Misc.INSTANCE;
        ViewDataBinding viewDataBinding = this.binding;
        View root = viewDataBinding.getRoot();
        // onDismiss shows the system bars again.
        misc.hideSystemUI(root);
        new Handler(Looper.getMainLooper());
    }

    public final void showBottomPanel() {
        // Shows the Yes/No panel that SelvaVikClickListener hides when moving to the next
        // position, with a 100 ms vibration when the device has a vibrator.
        this.binding.cpScrBottomContainer.setVisibility(0);
        this.vibrator = requireActivity().getSystemService(Vibrator.class);
        Vibrator vibrator = this.vibrator;
        if (vibrator != null && vibrator.hasVibrator()) {
            Vibrator vibrator2 = this.vibrator;
            vibrator2.vibrate(100L);
        }
    }
}
