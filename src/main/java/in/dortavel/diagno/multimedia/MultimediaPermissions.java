/*
 * Works out which runtime permissions a multimedia test asks for and wraps each one as a
 * PermissionItem with a localized description. The id-based getPermissions maps the test type,
 * through the MultimediaTypeSwitchMapAlt table, to a view model's requiredPermission function and
 * invokes it with the context, with an API-level gate on some cases. The varargs getPermissions
 * instead turns permission enums into items one at a time through the private getPermission. Both
 * are reached through the single INSTANCE.
 */
package in.dortavel.diagno.multimedia;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.multimedia.types.MultimediaTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.enummap.MultimediaTypeSwitchMapAlt;
import app.enummap.PermissionType;

@Keep
public final class MultimediaPermissions implements AbstPermissions {
    @NotNull
    public static final MultimediaPermissions INSTANCE = new MultimediaPermissions();

    private MultimediaPermissions() {
    }

    /**
     * Recognises RECORD_AUDIO and READ_PHONE_STATE, giving each its own localized description and
     * the permission string from permissionId.getPermission(); any other value gives null, so
     * callers must filter it out.
     */
    private final PermissionItem getPermission(Context context, PermissionInterface permissionId) {
        if (permissionId == PermissionType.RECORD_AUDIO) {
            String description = FragmentUtilsKt.localizedString(R.string.calling_record_audio, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            return new PermissionItem(description, null, permissionId.getPermission(), null, 0, false, 58, null);
        }
        if (permissionId == PermissionType.READ_PHONE_STATE) {
            String description2 = FragmentUtilsKt.localizedString(R.string.multimedia_read_phone_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            return new PermissionItem(description2, null, permissionId.getPermission(), null, 0, false, 58, null);
        }
        return null;
    }

    @Override
    @Keep
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        // A null lookup result becomes case -1 and returns null, so no permissions are reported
        // instead of an exception being thrown.
        MultimediaTestType findViewTypeById = MultimediaTestType.Companion.findViewTypeById(id);
        // Indexes MultimediaTypeSwitchMapAlt, not the table MultimediaHardware uses, so the same
        // case number in the two classes need not mean the same test type.
        switch (findViewTypeById == null ? -1 : MultimediaTypeSwitchMapAlt.$SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType[findViewTypeById.ordinal()]) {
            case -1:
                return null;
            case 1:
            case 2:
            case 3:
            case 4:
                // API level 31 is Android 12; cases 1 to 8 ask for permissions only from that
                // level up and return null below it, while cases 9 to 15 ask on every level.
                if (Build.VERSION.SDK_INT >= 31) {
                    return (PermissionItem[]) AbstSpeakerViewModel.requiredPermission.invoke(context);
                }
                return null;
            case 5:
                if (Build.VERSION.SDK_INT >= 31) {
                    return (PermissionItem[]) FCheckSpeakerViewModel.requiredPermission.invoke(context);
                }
                return null;
            case 6:
                if (Build.VERSION.SDK_INT >= 31) {
                    return (PermissionItem[]) IxneLixViewModel.requiredPermission.invoke(context);
                }
                return null;
            case 7:
                if (Build.VERSION.SDK_INT >= 31) {
                    return (PermissionItem[]) FCheckEarSpeakerViewModel.requiredPermission.invoke(context);
                }
                return null;
            case 8:
                if (Build.VERSION.SDK_INT >= 31) {
                    return (PermissionItem[]) BoxEarSpeakerViewModel.requiredPermission.invoke(context);
                }
                return null;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // Cases 9 to 13 share AbstMicViewModel's requiredPermission, so all five ask for
                // one common set.
                return (PermissionItem[]) AbstMicViewModel.requiredPermission.invoke(context);
            case 14:
                return (PermissionItem[]) PrinoLiaViewModel.requiredPermission.invoke(context);
            case 15:
                return (PermissionItem[]) PrinoLiaDataViewModel.requiredPermission.invoke(context);
            // Any table value other than -1 and 1 to 15 lands here and throws instead of returning
            // null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        // Items keep the order of enums. Unrecognised entries are dropped, a duplicate entry
        // yields a duplicate item, and an empty argument list gives an empty array rather than
        // null.
        ArrayList arrayList = new ArrayList();
        for (PermissionInterface permissionInterface : enums) {
            PermissionItem permission = INSTANCE.getPermission(context, permissionInterface);
            if (permission != null) {
                arrayList.add(permission);
            }
        }
        // Passing a zero-length PermissionItem array makes toArray return an array of that runtime
        // type, which is why the cast on the next line holds.
        Object[] array = arrayList.toArray(new PermissionItem[0]);
        return (PermissionItem[]) array;
    }
}
