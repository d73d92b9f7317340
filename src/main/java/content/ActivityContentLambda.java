package content;

import android.content.Intent;

import androidx.compose.runtime.k_2;

import com.bumptech.glide.f_2;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;
import in.dortavel.cdp.ui.main.CecScanningActivity;
import in.dortavel.cdp.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * CecScanningActivity's compose content (kind 2): the source-scan screen with the activity's view
 * model. A fetched lego key goes on to MainActivity with the extras the activity was started
 * with, as onStart does for a saved key; finishing closes the activity. The SDK view model comes
 * from the activity's view-model store.
 */
public final class ActivityContentLambda implements Function2 {
    public final int kind;
    public final CecScanningActivity activity;

    public ActivityContentLambda(int kind, CecScanningActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CecScanningViewModel viewModel = (CecScanningViewModel) activity.viewModel.getValue();
        Function0 finishActivity = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
        Intent mainScreenIntent = new Intent(activity, MainActivity.class);
        mainScreenIntent.putExtras(activity.getIntent());
        f_2.t(viewModel, finishActivity, mainScreenIntent, null, (k_2) composer, 0);
        return Unit.INSTANCE;
    }
}
