package app.connection;

/**
 * Stand-in for a Play services client connection under the name the code gives it
 * (app.hardware.util.TaskCallable cancels its pending request): the request in flight, whether it
 * is connected, and how many times it has retried.
 */
public class ClientConnection {
    public Object pendingRequest;
    public int retryCount;
    private boolean connected;

    public void cancelPending() {
        pendingRequest = null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
