package melviVan;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import in.dortavel.diagno.core.timer.CshTimerCallback;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;

import multitouch2.MultitouchTestFragment;

/**
 * Callbacks of the multitouch dialogs. Kind 8: the FCheck multitouch dialog's calibration view
 * listener, which keeps the grid size and drag state on the fragment and hands each event on to
 * the fragment's listener. Kind 13: the quick multitouch dialog's timer, which shows the time left
 * and, when it runs out, counts as a failed drag.
 */
public final class DispatchingWrapper implements CalibrationTestListener, CshTimerCallback {
    public final int kind;
    public final Object target;

    public DispatchingWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private CalibrationTestListener forward() {
        return this.kind == 8 ? ((MultitouchTestFragment) this.target).listener : null;
    }

    @Override
    public void onRowCount(int rows, int columns) {
        if (this.kind == 8) {
            MultitouchTestFragment fragment = (MultitouchTestFragment) this.target;
            fragment.rows = rows;
            fragment.columns = columns;
        }
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onRowCount(rows, columns);
        }
    }

    @Override
    public void onStartCalibrationTest() {
        if (this.kind == 8) {
            MultitouchTestFragment fragment = (MultitouchTestFragment) this.target;
            fragment.isStarted.setValue(Boolean.TRUE);
            fragment.isDragging = true;
        }
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onStartCalibrationTest();
        }
    }

    @Override
    public void onDoneCalibrationTest() {
        if (this.kind == 8) {
            ((MultitouchTestFragment) this.target).isDragging = false;
        }
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onDoneCalibrationTest();
        }
    }

    @Override
    public void onDragFailed() {
        if (this.kind == 8) {
            ((MultitouchTestFragment) this.target).isDragging = false;
        }
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onDragFailed();
        }
    }

    @Override
    public void onMultitouchStart() {
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onMultitouchStart();
        }
    }

    @Override
    public void onDismissed() {
        CalibrationTestListener listener = forward();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onTimerTick(long time) {
        if (this.kind == 13) {
            ((CshQuickMultitouchFragment) this.target).getRemainingTime().postValue((int) time);
        }
    }

    @Override
    public void onTimerFinished() {
        if (this.kind == 13) {
            ((CshQuickMultitouchFragment) this.target).calibrationTestListener.onDragFailed();
        }
    }

    @Override
    public void onTimerStart() {
    }

    /**
     * The folder lottie's network cache keeps its files in, from the cache provider target; a file
     * in its place is removed and the folder made.
     */
    public File cacheDir() {
        File dir = ((LottieNetworkCacheProvider) this.target).getCacheDir();
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * "lottie_cache_" and the URL's word characters, then the type's extension, or its temp
     * extension while the file is still being written.
     */
    public static String cacheFileName(String url, FileExtension type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? type.tempExtension() : type.extension);
    }

    /** Copies the stream into the URL's temp file in the cache folder and returns that file. */
    public File writeTempFile(String url, InputStream stream, FileExtension type) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, type, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
