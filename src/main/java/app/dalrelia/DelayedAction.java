/*
 * Delayed step posted to the consent fragment's handler by DalreLiaResultCallback, with branch
 * choosing what runs. Some codes move the flow on, by polling the transaction status again,
 * reassigning the PDD or starting the transaction flow. The rest pass a JarvisErr id to showError.
 */
package app.dalrelia;

import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.rest.jarvisapi.enumclass.JarvisErr;

public final class DelayedAction implements Runnable {
    public final int branch;
    public final CshJarvisAgentConsentFragment fragment;

    public DelayedAction(CshJarvisAgentConsentFragment fragment, int i) {
        this.branch = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Codes 1, 2, 9 and 10 all do the same poll. Only the poster's delay differs, for example
        // 500 ms for 1 and 2 and 2 s for 9 and 10.
        switch (this.branch) {
            case 0:
                CshJarvisAgentConsentFragment fragment = this.fragment;
                fragment.showError(JarvisErr.JARVIS_STATUS_FAILED.getId());
                return;
            case 1:
                this.fragment.fetchTxnStatus();
                return;
            case 2:
                this.fragment.fetchTxnStatus();
                return;
            case 3:
                CshJarvisAgentConsentFragment fragment2 = this.fragment;
                fragment2.showError(JarvisErr.INVALID_FIT.getId());
                return;
            case 4:
                CshJarvisAgentConsentFragment fragment3 = this.fragment;
                fragment3.showError(JarvisErr.PDD_REASSIGN_API_FAILURE.getId());
                return;
            case 5:
                CshJarvisAgentConsentFragment fragment4 = this.fragment;
                fragment4.showError(JarvisErr.JARVIS_TXN_ID.getId());
                return;
            case 6:
                this.fragment.reassignPdd();
                return;
            case 7:
                this.fragment.startTxnFlow();
                return;
            case 8:
                CshJarvisAgentConsentFragment fragment5 = this.fragment;
                fragment5.showError(JarvisErr.JARVIS_SEND_STATUS_FAILED.getId());
                return;
            case 9:
                this.fragment.fetchTxnStatus();
                return;
            case 10:
                this.fragment.fetchTxnStatus();
                return;
            // Any code outside 0 to 10 reports FETCH_MOBILE_COORDINATES.
            default:
                CshJarvisAgentConsentFragment fragment6 = this.fragment;
                fragment6.showError(JarvisErr.FETCH_MOBILE_COORDINATES.getId());
                return;
        }
    }
}
