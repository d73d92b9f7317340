/*
 * Puts three actions for the permission fragment behind one Function0, chosen by mode. Mode 0
 * opens the system details page for this app. Mode 1 reports acceptance through the fragment's
 * callback. Any other value clears the stored agent preference and moves the main activity back to
 * the PERMISSION state. A missing activity, callback or listener makes that action a no-op that
 * still returns Unit.
 */
package app.ui.lambdas2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.tnc.CecPermissionFragment;

import app.ui.compose.ResultCallbacks;

import callback.ContextListener;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCallbacks implements Function0 {
    // Selects which action invoke() runs.
    public final int mode;
    public final CecPermissionFragment fragment;

    public PermissionCallbacks(CecPermissionFragment cecPermissionFragment, int i) {
        this.mode = i;
        this.fragment = cecPermissionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Fragment fragment2 = this.fragment;
                Context activity = fragment2.getActivity();
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI is built from the activity's own package name, which is what
                // makes the settings page open on this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                fragment2.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                ResultCallbacks resultCallbacks = this.fragment.callback;
                if (resultCallbacks != null) {
                    resultCallbacks.onAccept();
                }
                return Unit.INSTANCE;
            default:
                ContextListener contextListener = this.fragment.listener;
                if (contextListener != null) {
                    // The listener must be a MainActivity, or the cast throws ClassCastException.
                    MainActivity mainActivity = (MainActivity) contextListener;
                    // pref_agent is cleared before the state changes, so resolveAppState runs with
                    // the preference already removed.
                    mainActivity.getSessionPrefs().putString("pref_agent", (String) null);
                    mainActivity.appState = AppState.PERMISSION;
                    mainActivity.resolveAppState();
                }
                return Unit.INSTANCE;
        }
    }
}
