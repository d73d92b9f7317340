/*
 * Puts two actions for the reset help fragment behind one Function0. Mode 0 opens the system
 * Settings screen. Any other value asks the fragment's re-evaluate listener to re-check the
 * device, and does nothing when no listener is set.
 */
package app.ui.lambdas2;

import android.content.Intent;

import app.tnc.ResetHelpFragment;

import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsIntentAction implements Function0 {
    // Selects which action invoke() runs.
    public final int mode;
    public final ResetHelpFragment fragment;

    public SettingsIntentAction(ResetHelpFragment resetHelpFragment, int i) {
        this.mode = i;
        this.fragment = resetHelpFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // There is no context check before this call, so it relies on the fragment being
                // attached; on a detached fragment startActivity throws IllegalStateException.
                this.fragment.startActivity(new Intent("android.settings.SETTINGS"));
                return Unit.INSTANCE;
            default:
                CecReEvaluateListener cecReEvaluateListener = this.fragment.listener;
                if (cecReEvaluateListener != null) {
                    cecReEvaluateListener.reEvaluateDevice();
                }
                return Unit.INSTANCE;
        }
    }
}
