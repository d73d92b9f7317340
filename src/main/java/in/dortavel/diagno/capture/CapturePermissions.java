/*
 * Supplies the runtime permissions a capture test needs, as PermissionItem arrays. One lookup
 * takes a test id and maps its CaptureTestType through the same switch map as the hardware lookup.
 * Two branches delegate to CaptureViewModel's companion, and the rest return null. The other
 * lookup turns a list of permission enums into items through the private getPermission. Values
 * that helper does not recognise are dropped.
 */
package in.dortavel.diagno.capture;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import handler.AsyncHandler;
import common.CaptureTestTypeSwitchMap;

import in.dortavel.diagno.capture.tests.CaptureViewModel;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class CapturePermissions implements AbstPermissions {
    @NotNull
    public static final CapturePermissions INSTANCE = new CapturePermissions();

    private CapturePermissions() {
    }

    /**
     * Only AsyncHandler.CAMERA is known. It is labelled with the localized camera string and
     * carries the permission name from enumItem. Any other value gives null, which the varargs
     * getPermissions skips.
     */
    private final PermissionItem getPermission(Context context, PermissionInterface enumItem) {
        if (enumItem == AsyncHandler.CAMERA) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.permission_camera, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            String permission = enumItem.getPermission();
            return new PermissionItem(string, null, permission, null, 0, false, 58, null);
        }
        return null;
    }

    @Override // in.dortavel.diagno.core.permission.AbstPermissions
    @Keep
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        CaptureTestType findViewTypeById = CaptureTestType.Companion.findViewTypeById(id);
        // A null type maps to -1 and returns null, so unknown ids need no permissions.
        switch (findViewTypeById == null ? -1 : CaptureTestTypeSwitchMap.$SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType[findViewTypeById.ordinal()]) {
            case -1:
                return null;
            case 1:
                // Branches 1 and 2 call the same function from CaptureViewModel's companion with
                // the context, so both tests share one permission list. The result is cast to an
                // array.
                return (PermissionItem[]) CaptureViewModel.Companion.getRequiredPermission().invoke(context);
            case 2:
                return (PermissionItem[]) CaptureViewModel.Companion.getRequiredPermission().invoke(context);
            case 3:
                return null;
            case 4:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // in.dortavel.diagno.core.permission.AbstPermissions
    @SuppressLint({"NewApi"})
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        // Items keep argument order. Duplicate enums give duplicate items, and an empty enums
        // gives an empty array, not null.
        ArrayList arrayList = new ArrayList();
        for (PermissionInterface enumItem : enums) {
            PermissionItem permission = INSTANCE.getPermission(context, enumItem);
            if (permission != null) {
                arrayList.add(permission);
            }
        }
        // A zero-length argument lets toArray allocate an array of the right size with the
        // PermissionItem element type.
        return (PermissionItem[]) arrayList.toArray(new PermissionItem[0]);
    }
}
