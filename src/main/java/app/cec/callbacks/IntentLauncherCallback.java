/*
 * Launches the Intent it receives through the captured ActivityResultLauncher. The image pick
 * handler hands these to CecImeiViewModel.handleImageUri. All four variants run the same steps.
 */
package app.cec.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncherCallback implements Function1 {
    public final int variant;
    public final ActivityResultLauncher launcher;

    public IntentLauncherCallback(ActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Intent intent = (Intent) value;
        switch (variant) {
            case 0:
                // A null Intent fails the parameter check before reaching the launcher.
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.launcher.launch(intent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.launcher.launch(intent);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.launcher.launch(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.launcher.launch(intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
