/*
 * Supplies the runtime permissions a device test needs, either by test id or from a set of
 * permission enums, through one shared instance. The id path resolves a DeviceTestType, and only
 * the vibration tests return anything there. The enum path turns each recognised enum into a
 * PermissionItem with a localized label via getPermission and skips the rest.
 */
package in.dortavel.diagno.device;

import app.device.DevicePermission;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.device.types.DeviceTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class DevicePermissions implements AbstPermissions {

    public static final DevicePermissions INSTANCE = new DevicePermissions();

    private DevicePermissions() {
    }

    /**
     * Only VIBRATION and VIBRATION_QC yield permissions, taken from
     * VibrationViewModel.requiredPermission invoked with the context and cast to an array. Unknown
     * ids and every other test type give null rather than an empty array.
     */
    @Override
    @Keep
    public @Nullable PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        DeviceTestType testId = DeviceTestType.Companion.findViewTypeById(id);
        if (testId == null) return null;
        switch (testId) {
            case VIBRATION, VIBRATION_QC -> {
                VibrationViewModel.Companion.getClass();
                return (PermissionItem[]) VibrationViewModel.requiredPermission.invoke(context);
            }
            default -> {
                return null;
            }
        }
    }

    /**
     * Each enum is looked up through getPermission and unrecognised ones are dropped, so the
     * result keeps input order and may be empty but is never null. Passing VIBRATE twice yields
     * two separate equal items.
     */
    @Override
    public @NotNull PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enums, "enums");
        ArrayList<PermissionItem> list = new ArrayList<>();
        for (PermissionInterface permissionEnum : enums) {
            PermissionItem item = DevicePermissions.this.getPermission(context, permissionEnum);
            if (item != null) {
                list.add(item);
            }
        }
        // toArray with a zero-length PermissionItem array allocates a PermissionItem[] of the
        // right size, so the cast below holds.
        Object[] array = list.toArray(new PermissionItem[0]);
        return (PermissionItem[]) array;
    }

    /**
     * Only VIBRATE and READ_EXTERNAL_STORAGE are recognised, compared by identity. Each gets a
     * label from its string resource and the permission string from pi.getPermission(). Anything
     * else returns null.
     */
    private PermissionItem getPermission(Context context, PermissionInterface pi) {
        if (pi == DevicePermission.VIBRATE) {
            String stringByLangCode = FragmentUtilsKt.getLocalizedString(R.string.permission_vibrate, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            // A null label fails here with a NullPointerException instead of producing an item
            // without a title.
            Intrinsics.checkNotNullExpressionValue(stringByLangCode, "getString(...)");
            return new PermissionItem(stringByLangCode, null, pi.getPermission(), null, 0, false, 58, null);
        } else if (pi == DevicePermission.READ_EXTERNAL_STORAGE) {
            String stringByLangCode2 = FragmentUtilsKt.getLocalizedString(R.string.permission_storage, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(stringByLangCode2, "getString(...)");
            return new PermissionItem(stringByLangCode2, null, pi.getPermission(), null, 0, false, 58, null);
        } else return null;
    }
}
