package otpsession;

import otp.OtpGeneratorFragment;
import otp.OtpTickListener;

/**
 * The OTP session of the running verification: the view model that listens to the OTP (and
 * serves the server time) and its generator, so an OTP screen opened later joins the same session.
 */
public final class OtpSessionHolder {
    private static OtpSessionHolder instance;

    public Object viewModel;
    public OtpGeneratorFragment otpGeneratorFragment;

    private OtpSessionHolder() {
    }

    public static synchronized OtpSessionHolder getInstance() {
        if (instance == null) {
            instance = new OtpSessionHolder();
        }
        return instance;
    }

    public void setOtpTimeListener(OtpTickListener listener) {
        this.viewModel = listener;
    }

    public void setOtpGeneratorFragment(OtpGeneratorFragment generator) {
        this.otpGeneratorFragment = generator;
    }
}
