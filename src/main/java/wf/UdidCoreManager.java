package wf;

/**
 * The UDID core's shared state: the view model its OTP screen asks for time syncs; null until the
 * host that starts that screen sets it.
 */
public final class UdidCoreManager {
    private static UdidCoreManager instance;

    public Object viewModel;

    public static synchronized UdidCoreManager getInstance() {
        if (instance == null) {
            instance = new UdidCoreManager();
        }
        return instance;
    }
}
