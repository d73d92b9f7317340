package cecpermission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm button of the "permissions needed" dialog: opens this app's details page in the system
 * settings, where denied permissions can be allowed, and closes the dialog.
 */
public final class OpenSettingsAction implements Function0 {
    public final Context context;
    public final Z_2 dialogState;
    public final int kind;

    public OpenSettingsAction(Context context, Z_2 dialogState, int kind) {
        this.context = context;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
        this.context.startActivity(intent);
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
