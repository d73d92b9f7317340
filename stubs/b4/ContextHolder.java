package b4;

/** Stand-in for a library object under its minified name that app.support.DispatchRunnable kind 12 raises a flag on. */
public class ContextHolder {
    public volatile boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
