/*
 * Lays out the reset-help screen in the order the calls are made: back control, config texts,
 * re-evaluate button, then the dialog only while the UI state's showReevaluateDialog is true. That
 * flag is the only state this content switches on; the re-evaluate button sets it through the view
 * model, and both dialog buttons clear it. The SDK config comes from the shared AppSettings
 * instance, created here if absent.
 */
package resethelp;

import android.content.Context;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.settings.AppSettings;
import settings.PreferenceUtils2;

import in.dortavel.cdp.R;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reset-help screen: the back control, the help title, the reset text and each description
 * line from the SDK config, and the re-evaluate button. The button opens a confirm dialog; its
 * confirm runs onReEvaluate, and either answer closes it.
 */
public final class ResetHelpComposable {
    private ResetHelpComposable() {
    }

    public static void ResetHelpContent(Function0 onBack, Function0 onReEvaluate, ResetHelpViewModel viewModel, k_2 composer, int changed) {
        n_2 c = (n_2) composer;
        Context context = (Context) c.k(AndroidCompositionLocals_androidKt.b);
        f1_2 state = u_2.l(viewModel.getUiState(), c);
        // Creates the shared settings with this context on first use; later calls reuse that
        // instance, whatever context they pass.
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
        }
        LegoSdkConfigResponse config = AppSettings.instance.getConfig();

        c.startClickable(onBack);
        c.recordText(context.getString(R.string.csh_btn_go_back));
        c.endClickable();
        // With no config, the title, reset text and description lines are all skipped, but the
        // back and re-evaluate controls still appear.
        if (config != null) {
            c.recordText(config.getResetHelpTitle());
            c.recordText(config.getResetText());
            List<String> lines = config.getResetDescriptionArray();
            if (lines != null) {
                for (String line : lines) {
                    c.recordText(line);
                }
            }
        }
        c.startClickable(() -> {
            viewModel.showReevaluateDialog(true);
            return Unit.INSTANCE;
        });
        c.recordText(context.getString(R.string.reevaluate_button));
        c.endClickable();

        if (((ResetHelpUiState) state.getValue()).getShowReevaluateDialog()) {
            c.recordText(context.getString(R.string.reevaluate_dialog_message));
            // OK hides the dialog first and then runs onReEvaluate, so the dialog is already
            // marked closed when the caller's action starts.
            c.startClickable(() -> {
                viewModel.showReevaluateDialog(false);
                onReEvaluate.invoke();
                return Unit.INSTANCE;
            });
            c.recordText(context.getString(R.string.ok));
            c.endClickable();
            c.startClickable(() -> {
                viewModel.showReevaluateDialog(false);
                return Unit.INSTANCE;
            });
            c.recordText(context.getString(R.string.cancel));
            c.endClickable();
        }
    }
}
