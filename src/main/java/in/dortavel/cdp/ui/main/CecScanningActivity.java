/*
 * An activity that shows Compose content from ActivityContentLambda. On every start it checks the
 * CecScanningViewModel's lego key, and when the key is set it passes the incoming intent's extras
 * on to MainActivity and finishes itself.
 */
package in.dortavel.cdp.ui.main;

import D0.j;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.lifecycle.ViewModelLazy;

import handlers.ActionHandler;

import app.main.ActivityViewModelLambda;

import content.ActivityContentLambda;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;

import app.diagnostics.base.BaseComposeActivity;

public final class CecScanningActivity extends BaseComposeActivity {
    public final ViewModelLazy viewModel;

    public CecScanningActivity() {
        ActivityViewModelLambda activityViewModelLambda = new ActivityViewModelLambda(this, 0);
        // Three ActivityViewModelLambda variants supply the producers to ViewModelLazy, which
        // creates the model on the first getValue call.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CecScanningViewModel.class), new ActivityViewModelLambda(this, 1), activityViewModelLambda, new ActivityViewModelLambda(this, 2));
    }

    @Override // app.diagnostics.base.BaseComposeActivity
    public final void SetContent(k_2 composer) {
        n_2 $composer = (n_2) composer;
        $composer.S(-1519945876);
        ActionHandler.show(j.d(-1647585279, new ActivityContentLambda(2, this), $composer), $composer, 6);
        $composer.p(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        String str = (String) ((CecScanningViewModel) this.viewModel.getValue()).getLegoKey().getValue();
        // A null or empty key keeps the user on this screen. Example: a key of "" returns here,
        // while any non-empty string starts the hand-off.
        if (str == null || str.length() == 0) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Copies every extra from the intent that opened this activity, so MainActivity receives
        // the same inputs.
        intent.putExtras(getIntent());
        startActivity(intent);
        // finish() is called after startActivity, so this screen does not stay behind
        // MainActivity.
        finish();
    }
}
