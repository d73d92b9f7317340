/*
 * Zero-argument callback that sends the user to a system settings screen and then closes a dialog
 * by setting its boolean state to false. The kind chosen at construction picks the screen: kind 0
 * goes to battery saver settings, and every other kind opens this app's details page.
 */
package app.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.hardware.util.HardwareUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BatterySettingsAction implements Function0<Unit> {

    public final int kind;
    public final Context context;
    public final MutableState<Boolean> dialogState;

    public BatterySettingsAction(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // The battery saver screen opens only when isNotPowerSaving returns false;
                // otherwise the dialog just closes.
                if (!HardwareUtils.isNotPowerSaving(context)) {
                    context.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                }
                this.dialogState.setValue(false);
                break;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context2 = this.context;
                // Uri.fromParts builds a package: URI from the app's own package name, which tells
                // the details screen which app to show.
                intent.setData(Uri.fromParts("package", context2.getPackageName(), null));
                // If startActivity throws because no activity handles the intent, the dialog state
                // below is not reset.
                context2.startActivity(intent);
                this.dialogState.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
