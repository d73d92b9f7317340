package app.imagecapture;

import java.util.concurrent.atomic.AtomicBoolean;

import app.processing.OutputFormat;

/**
 * Stand-in for CameraX's capture processor: the format it writes, on its own thread, and its
 * current input, which a reconfiguration keeps.
 */
public class CaptureProcessor {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public Thread thread;
    public OutputFormat outputFormat = OutputFormat.DEFAULT;
    public Object current;

    public void reconfigure(Object input) {
        this.current = input;
    }
}
