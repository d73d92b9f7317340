package in.dortavel.cdp.common.listener;

/**
 * Hears the outcome of a verification (the IMEI check, the diagnosis state), as the response
 * object that carried it.
 */
public interface OnVerifyResult {
    void onResultAvailable(Object result);
}
