/*
 * Callback for the end of a CEC run, a restricted package, or a re-evaluation request.
 */
package app.cec;

import in.dortavel.cdp.config.DiagnoCecData;

public interface CecCallback {

    void onCecCompleted(DiagnoCecData diagnoCecData);

    void onPackageRestricted();

    void onReEvaluate(Boolean restart);
}
