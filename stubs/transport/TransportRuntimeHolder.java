package transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

/**
 * Stand-in for datatransport's TransportRuntime as R8 left it for dispatch.DispatchRunnable (its
 * uploader a field): uploads go to the served runtime's uploader, which throws until the runtime is
 * initialized.
 */
public final class TransportRuntimeHolder {
    public final Uploader uploader;

    private TransportRuntimeHolder(TransportRuntime runtime) {
        this.uploader = new Uploader(runtime);
    }

    public static TransportRuntimeHolder getInstance() {
        return new TransportRuntimeHolder(TransportRuntime.getInstance());
    }

    /** The runtime's uploader. */
    public static final class Uploader {
        private final TransportRuntime runtime;

        Uploader(TransportRuntime runtime) {
            this.runtime = runtime;
        }

        /** Sends the context's pending events now, as the given attempt. */
        public void upload(TransportContext context, int attempt) {
            runtime.getUploader().logAndUpdateState(context, attempt);
        }
    }
}
