package deferred;

import android.os.Bundle;

import app.capture3.ModeSelectionFragment;

import com.google.gson.Gson;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;

/**
 * A step posted to run after an earlier one. kind 14: the socket-less PDD flow got its config, so
 * the mode screen opens on its QR layout, showing the serialized QR code data (app.pdd.status.
 * ActivityRunnable kind 2) at the config's screen brightness.
 */
public final class DeferredRunnable implements Runnable {
    public final Object host;
    public final Object data;
    public final int kind;
    public final Object config;

    public DeferredRunnable(Object host, Object data, int kind, Object config) {
        this.host = host;
        this.data = data;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14: {
                PrimaryActivity activity = (PrimaryActivity) this.host;
                if (activity.isFinishing()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putBoolean("screen_data_enable", true);
                args.putString("textForQr", (String) this.data);
                MirrorConfig mirrorConfig = ((PDDConfig) this.config).getPddConfig();
                Float brightness = mirrorConfig != null ? mirrorConfig.getAbr() : null;
                // Without a configured brightness the screen goes to 0.7 of full.
                args.putFloat("screen_brightness", brightness != null ? brightness : 0.7F);
                CaptureViewModel viewModel = (CaptureViewModel) activity.viewModel.getValue();
                args.putString("screen_data", new Gson().toJson(viewModel.getScreenData()));
                ModeSelectionFragment fragment = new ModeSelectionFragment();
                fragment.setArguments(args);
                activity.replaceFragmentWithDefaultBackStack(fragment);
                return;
            }
            default:
                throw new IllegalStateException("Unknown DeferredRunnable kind " + this.kind);
        }
    }
}
