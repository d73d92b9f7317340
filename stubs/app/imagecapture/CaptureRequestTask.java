package app.imagecapture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for a CameraX capture request on a capture node at a JPEG quality and rotation. The
 * camera is a device that sends the node no frames, so the request fails.
 */
public final class CaptureRequestTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final int quality;
    public final CaptureNode node;
    public final int rotation;

    public CaptureRequestTask(int quality, CaptureNode node, int rotation) {
        this.quality = quality;
        this.node = node;
        this.rotation = rotation;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.setException(new IllegalStateException("No camera frame to capture."));
        return "takePicture[quality=" + quality + ", rotation=" + rotation + "]";
    }
}
