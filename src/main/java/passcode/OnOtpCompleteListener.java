package passcode;

/**
 * The listener CshPasscodeView.setOnOtpCompleteListener takes, for when the whole passcode has
 * been entered. The view does not keep it yet, so it has no members.
 */
public interface OnOtpCompleteListener {
}
