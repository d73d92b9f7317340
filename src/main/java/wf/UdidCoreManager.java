package wf;

/**
 * Holds what the udid_core screens share with their host: the QR verification view model registers
 * itself here, and the OTP generator screen syncs its clock through it.
 */
public final class UdidCoreManager {

    private static final UdidCoreManager INSTANCE = new UdidCoreManager();

    public Object viewModel;

    public static UdidCoreManager getInstance() {
        return INSTANCE;
    }
}
