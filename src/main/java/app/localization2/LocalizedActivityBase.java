/*
 * When an activity's base context is a LocalizationActivity, the activity applies a
 * locale-adjusted configuration; with any other base context it attaches unchanged.
 */
package app.localization2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import in.dortavel.localization.core.LocalizationDelegate;
import in.dortavel.localization.ui.LocalizationActivity;

public abstract class LocalizedActivityBase extends AppCompatActivity {
    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        if (!(newBase instanceof LocalizationActivity)) {
            super.attachBaseContext(newBase);
            return;
        }
        // The override is applied before the base context is attached, so the activity starts with
        // the adjusted configuration.
        applyOverrideConfiguration(new LocalizationDelegate(this).updateConfigurationLocale(newBase));
        super.attachBaseContext(newBase);
    }
}
