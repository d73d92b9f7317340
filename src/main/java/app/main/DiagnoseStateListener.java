/*
 * Moves a MainActivity to the UPDATE_SESSION state once a verify result arrives, whatever that
 * result is.
 */
package app.main;

import in.dortavel.cdp.common.listener.OnVerifyResult;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

public final class DiagnoseStateListener implements OnVerifyResult {
    public final MainActivity activity;

    public DiagnoseStateListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public final void onResultAvailable(Object result) {
        int i = MainActivity.MODE_DEFAULT;
        MainActivity mainActivity = this.activity;
        // The state is set in memory and saved with CecPreference before resolveAppState runs, so
        // the resolve sees UPDATE_SESSION, and the stored state matches if the activity is
        // recreated.
        mainActivity.appState = AppState.UPDATE_SESSION;
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, mainActivity);
        mainActivity.resolveAppState();
    }
}
