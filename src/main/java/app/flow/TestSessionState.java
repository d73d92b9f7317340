package app.flow;

import animation.AnimVector;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import in.dortavel.pdd.common.camera.async.OnProcessImageCallback;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.remote.model.ImageData;
import java.io.File;

/**
 * State a running test keeps between its callbacks: the host objects (activity, fragment, dialog, view model), the
 * result callback with the session id and test name, the receiver with its filter, and whatever the test attaches.
 * As an image callback of the preview screen it hands each processed image on to the preview view model.
 */
public final class TestSessionState implements OnProcessImageCallback {
    public Object activity;
    public Object fragment;
    public Object dialog;
    public Object viewModel;
    public Object repository;
    public Object attachment;
    public Object cameraSession;
    public Object callback;
    public Object sessionId;
    public Object testName;
    public Object holder;
    public Object listener;
    public Object receiver;
    public Object context;
    public Object filter;
    public Object referenceQueue;
    public Object spec;
    public String key;
    public ImageData imageData;
    public File file;

    /** A session that listens for the close-system-dialogs broadcast (home and recent-apps keys). */
    public TestSessionState(Context application) {
        this.context = application;
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public TestSessionState(Object spec) {
        this.spec = spec;
    }

    /** The callback of one preview image: key and data of the image, and the file it is written to. */
    public TestSessionState(Fragment fragment, String key, ImageData imageData, File file) {
        this.fragment = fragment;
        this.key = key;
        this.imageData = imageData;
        this.file = file;
    }

    private PreviewViewModel previewViewModel() {
        return new ViewModelProvider((Fragment) this.fragment).get(PreviewViewModel.class);
    }

    @Override
    public void onProcessedImage(Bitmap result) {
        // The processor calls back on its two-thread IO pool; the view model's maps and the
        // fragment are used on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> processed(result));
    }

    private void processed(Bitmap result) {
        Fragment host = (Fragment) this.fragment;
        PreviewViewModel previewViewModel = previewViewModel();
        PDDConfig config = host.getArguments() != null ? (PDDConfig) host.getArguments().getParcelable("PDD_CONFIG") : null;
        MirrorConfig mirrorConfig = config != null ? config.getPddConfig() : null;
        if (mirrorConfig != null && host.getContext() != null) {
            previewViewModel.compress(host.requireContext(), this.key, this.imageData, this.file, result, mirrorConfig);
        }
        previewViewModel.decrementLoadingCount();
    }

    @Override
    public void onError(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(() -> previewViewModel().decrementLoadingCount());
    }

    /** A test's session whose creator sets the fields it uses (the copy-screen test's key, name and callback). */
    public TestSessionState() {
    }

    // As the spring animation spec a kind 25 Dispatcher hands on to (spec holds its springs). The
    // Compose runtime here is a stand-in that draws no frames between states, so the animation
    // settles at once: no duration, the target value at any time, and no velocity left.

    public long getDuration(AnimVector a, AnimVector b, AnimVector v) {
        return 0L;
    }

    public AnimVector evaluate(long position, AnimVector a, AnimVector b, AnimVector v) {
        return b;
    }

    public AnimVector merge(long position, AnimVector a, AnimVector b, AnimVector v) {
        return new AnimVector(new float[a.size()]);
    }

    public AnimVector combine(AnimVector a, AnimVector b, AnimVector v) {
        return new AnimVector(new float[a.size()]);
    }
}
