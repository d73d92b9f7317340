package Fd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Z_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the permission dialog's request (kind 3). All granted closes the dialog as
 * granted. A refusal opens the app's settings page once, where the permissions can still be
 * allowed (settingsOpened remembers that); a refusal after that closes the dialog as not granted.
 */
public final class PermissionRequestResult implements Function1 {
    public final Context context;
    public final ActivityResultLauncher settingsLauncher;
    public final Function1 onDismiss;
    public final Z_2 settingsOpened;
    public final int kind;

    public PermissionRequestResult(Context context, ActivityResultLauncher settingsLauncher, Function1 onDismiss, Z_2 settingsOpened, int kind) {
        this.context = context;
        this.settingsLauncher = settingsLauncher;
        this.onDismiss = onDismiss;
        this.settingsOpened = settingsOpened;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object results) {
        boolean allGranted = !((Map<?, ?>) results).containsValue(Boolean.FALSE);
        if (allGranted) {
            this.onDismiss.invoke(Boolean.TRUE);
        } else if (!Boolean.TRUE.equals(this.settingsOpened.getValue())) {
            this.settingsOpened.setValue(Boolean.TRUE);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
            this.settingsLauncher.launch(intent);
        } else {
            this.onDismiss.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
