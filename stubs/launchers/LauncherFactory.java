// Stand-in for activity-compose (rememberLauncherForActivityResult), under the word name this app's
// code gives it; the launcher comes from the activity-compose stand-in.
package launchers;

import androidx.activity.compose.ActivityResultKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;

import kotlin.jvm.functions.Function1;

public final class LauncherFactory {
    private LauncherFactory() {
    }

    public static ActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, k_2 composer, int changed) {
        return ActivityResultKt.rememberLauncherForActivityResult(contract, onResult, (Composer) composer, changed);
    }
}
