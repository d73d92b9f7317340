package dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;
import lcd.deadpixel.OverscrollEffects;

/**
 * Full-screen dead-pixel check: the screen shows each colour of "blink_color_int_array" in turn.
 * With a positive "blink_duration" the colour changes every that many milliseconds; otherwise a
 * tap moves on. After the last colour the dialog closes.
 */
public final class BlinkDialogFragment extends DialogFragment {
    /** The screen that opened the check. */
    public QrVerificationFragment listener;
    /** The LCD colour test that opened the check; it asks its confirm question once the colours are shown. */
    public OverscrollEffects resultCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] colors = new int[0];
    private long duration = -1;
    private int index;
    private View colorView;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int[] given = arguments.getIntArray("blink_color_int_array");
            if (given != null) {
                this.colors = given;
            }
            this.duration = arguments.getLong("blink_duration", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.colorView = new View(inflater.getContext());
        this.colorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(advance);
                showNext();
            }
        });
        this.index = -1;
        showNext();
        return this.colorView;
    }

    @Override
    public void onDestroyView() {
        this.handler.removeCallbacks(this.advance);
        this.colorView = null;
        super.onDestroyView();
    }

    private void showNext() {
        this.index++;
        if (this.index >= this.colors.length) {
            dismissAllowingStateLoss();
            if (this.resultCallback != null) {
                this.resultCallback.resolveConfirmEvent();
            }
            return;
        }
        if (this.colorView != null) {
            this.colorView.setBackgroundColor(this.colors[this.index]);
        }
        if (this.duration > 0) {
            this.handler.postDelayed(this.advance, this.duration);
        }
    }
}
