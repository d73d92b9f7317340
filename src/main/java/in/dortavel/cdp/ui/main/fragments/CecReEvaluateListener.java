/*
 * Callback a host activity implements to be told to re-evaluate the device; QrVerificationFragment
 * picks it up when attached.
 */
package in.dortavel.cdp.ui.main.fragments;

import androidx.annotation.Keep;

@Keep
public interface CecReEvaluateListener {
    void reEvaluateDevice();
}
