// Stand-in for androidx.activity.compose: rememberLauncherForActivityResult under its minified name. C registers the
// contract with the activity's result registry once per call site and keeps the launcher; each result goes to the
// latest onResult.
package ch;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {
    }

    public static ActivityResultLauncher C(ActivityResultContract contract, Function1 onResult, k_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        Object remembered = composerImpl.H();
        Function1[] latest;
        ActivityResultLauncher launcher;
        if (remembered == androidx.compose.runtime.j.a) {
            latest = new Function1[1];
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            final Function1[] target = latest;
            // Registered once and never unregistered, unlike Compose, which registers in a
            // DisposableEffect, unregisters on leaving the composition and saves the key across
            // recreation.
            launcher = ((ComponentActivity) context).getActivityResultRegistry().register(
                    java.util.UUID.randomUUID().toString(), contract, result -> target[0].invoke(result));
            composerImpl.d0(new Object[]{launcher, latest});
        } else {
            Object[] pair = (Object[]) remembered;
            launcher = (ActivityResultLauncher) pair[0];
            latest = (Function1[]) pair[1];
        }
        latest[0] = onResult;
        return launcher;
    }
}
