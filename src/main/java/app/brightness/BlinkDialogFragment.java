/*
 * Shows a full-screen dialog that sets the window brightness to full, then off, then full again at
 * one-second steps, and posts a DelayedRunnable with code 21 at the three-second mark.
 * onCreateView stores the binding that the later callbacks read. onViewCreated hides the system UI
 * and queues the steps on a main-thread handler, all sharing the layoutParams field. onPause
 * dismisses the dialog, and onDismiss restores the system UI and reports completion.
 */
package app.brightness;

import app.diagnostic.collect.CompletionHandler;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import in.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBinding;
import in.dortavel.diagno.ui.base.util.Misc;

import tasks.DelayedRunnable;
import in.dortavel.cec.app.R;

public final class BlinkDialogFragment extends DialogFragment {

    public LCDBacklightViewModel viewModel;
    public CompletionHandler callback;
    public CshFragmentBlinkDialogBinding binding;
    public WindowManager.LayoutParams layoutParams;

    /**
     * Bound to the main looper so every brightness step runs on the UI thread, where window
     * attributes may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BlinkDialogFragment() {
    }

    @Override
    public final void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.CshTestDialog);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater layoutInflater, @org.jetbrains.annotations.Nullable ViewGroup viewGroup, @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Kept in a field because onStart, onViewCreated and onDismiss read it later; the root is
        // not attached here because the dialog attaches the returned view itself.
        binding = CshFragmentBlinkDialogBinding.inflate(layoutInflater, viewGroup, false);
        CshFragmentBlinkDialogBinding binding = this.binding;
        View viewBackground = binding.getRoot();
        return viewBackground;
    }

    @Override
    public final void onDismiss(@org.jetbrains.annotations.NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Misc misc = Misc.INSTANCE;
        CshFragmentBlinkDialogBinding binding = this.binding;
        View root = binding.getRoot();
        misc.showSystemUI(root);
        // The blink is over: the test goes on with its question.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Ending the blink whenever the fragment pauses still reaches onDismiss, so the callback
        // fires; allowing state loss lets the dismiss go through even if state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        CshFragmentBlinkDialogBinding binding = this.binding;
        // -1 is 0xFFFFFFFF, opaque white, so the full-brightness steps show a white screen.
        binding.blinkView.setBackgroundColor(-1);
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Misc misc = Misc.INSTANCE;
        CshFragmentBlinkDialogBinding binding = this.binding;
        View root = binding.getRoot();
        misc.hideSystemUI(root);
        // Brightness steps, one per second.
        float[] floatArray = {1.0f, 0.0f, 1.0f};
        long value = 0;
        Dialog dialog = getDialog();
        // With no dialog or window, nothing is scheduled.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The one attributes object is kept in a field; each BrightnessRunnable changes
                // and reapplies this same instance.
                layoutParams = window.getAttributes();
                for (int field = 0; field < 3; field++) {
                    // Delays grow by 1000 ms per step: brightness 1.0 at 0 ms, 0.0 at 1000 ms and
                    // 1.0 at 2000 ms.
                    handler.postDelayed(new BrightnessRunnable(this, floatArray[field], window), value);
                    value += 1000;
                }
                // Posted at 3000 ms, one second after the last brightness step.
                handler.postDelayed(new DelayedRunnable(21, this), 3 * 1000);
            }
        }
    }
}
