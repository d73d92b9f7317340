package app.device;

/** Stand-in for a library session with a numbered state; restarting it puts it back to its first state (0). */
public class DeviceSession {
    public int state;

    public void restart() {
        state = 0;
    }
}
