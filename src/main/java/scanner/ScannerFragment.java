/*
 * newInstance stores the focus and flash choices as fragment arguments, which onCreate reads back.
 * onCreateView builds a frame holding the overlay and creates the detector, and onDestroyView
 * releases it. Frames arrive through onFrame, which sizes the overlay to the bitmap and passes the
 * decoded list to onBarcodesFound. Both listeners receive the same calls in the same order.
 */
package scanner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.vision.d_2;
import com.google.android.gms.internal.vision.zzk;
import com.google.android.gms.vision.barcode.Barcode;

import in.dortavel.dortavel_vision.camera.GraphicOverlay;

import java.util.Arrays;
import java.util.List;

import overlay.BarcodeGraphic;

/**
 * The barcode scanner: each camera frame goes to the barcode detector, the codes found are drawn
 * on the overlay, and the first one goes to the listeners, once, until scanned is cleared.
 * scanPaused stops delivery while a screen is busy with a result.
 */
public class ScannerFragment extends Fragment {
    public static final String KEY_AUTO_FOCUS = "key_auto_focus";
    public static final String KEY_USE_FLASH = "key_use_flash";

    public ScanResultListener listener;
    public BarcodeScanListener resultListener;
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;
    /**
     * Volatile so that a flag set on one thread is seen at the next frame's check in
     * onBarcodesFound. Nothing in this class writes either flag.
     */
    public volatile boolean scanned;
    public volatile boolean scanPaused;
    public boolean autoFocus;
    public boolean useFlash;
    /**
     * Non-null only between onCreateView and onDestroyView; onFrame drops any frame that arrives
     * while it is null.
     */
    private d_2 detector;

    public static ScannerFragment newInstance(boolean autoFocus, boolean useFlash) {
        ScannerFragment fragment = new ScannerFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_AUTO_FOCUS, autoFocus);
        args.putBoolean(KEY_USE_FLASH, useFlash);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when the fragment is not made through newInstance, both
        // options stay false.
        if (args != null) {
            autoFocus = args.getBoolean(KEY_AUTO_FOCUS, false);
            useFlash = args.getBoolean(KEY_USE_FLASH, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        graphicOverlay = new GraphicOverlay<>(inflater.getContext(), null);
        root.addView(graphicOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        detector = new d_2(inflater.getContext(), new zzk());
        // A detector that is not operational is still kept. The error goes only to the listeners
        // already set at view creation.
        if (!detector.isOperational()) {
            notifyError("Barcode detector is not operational");
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (detector != null) {
            detector.release();
            detector = null;
        }
    }

    /** Decodes one camera frame and hands on what it holds. */
    public void onFrame(Bitmap frame) {
        if (detector == null) {
            return;
        }
        graphicOverlay.setCameraInfo(frame.getWidth(), frame.getHeight(), 0);
        onBarcodesFound(Arrays.asList(detector.detectBarcodes(frame)));
    }

    /** Draws the barcodes of a frame and, unless scanned or paused, delivers the first one. */
    public void onBarcodesFound(List<Barcode> barcodes) {
        if (graphicOverlay != null) {
            // The overlay is cleared on every frame, so an empty list wipes the previous frame's
            // boxes.
            graphicOverlay.clearGraphics();
            for (Barcode barcode : barcodes) {
                graphicOverlay.addGraphic(new BarcodeGraphic(graphicOverlay, barcode));
            }
        }
        // Drawing runs before this check, so codes still appear on screen while scanned or
        // scanPaused blocks delivery.
        if (barcodes.isEmpty() || scanned || scanPaused) {
            return;
        }
        // Only index 0 is singled out. For example, with three codes found, each listener gets the
        // list of three and then the first code alone.
        Barcode first = barcodes.get(0);
        if (listener != null) {
            listener.onBarcodesDetected(barcodes);
            listener.onBarcodeDetected(first);
        }
        if (resultListener != null) {
            resultListener.onBarcodesDetected(barcodes);
            resultListener.onBarcodeDetected(first);
        }
    }

    /**
     * Errors reach both listeners in the same way barcodes do, and a null listener is skipped.
     */
    private void notifyError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
        if (resultListener != null) {
            resultListener.onError(message);
        }
    }
}
