/*
 * Declares two ways to get PermissionItem arrays from a Context, one from PermissionInterface
 * values and one from a string, plus a helper in the nested Companion that turns items into
 * permission strings.
 */
package in.dortavel.diagno.core.permission;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.types.PermissionItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface AbstPermissions {
    @NotNull
    PermissionItem[] getPermissions(@NotNull Context mContext, @NotNull PermissionInterface... mPermissions);

    /**
     * Unlike the varargs overload, this one may return null.
     */
    @Nullable
    PermissionItem[] getPermissions(@NotNull Context mContext, @NotNull String mPermissions);

    @NotNull
    Companion INSTANCE = Companion.COMPANION_INSTANCE;

    /**
     * Delegates to the Companion.
     */
    @NotNull
    static String[] toArray(@NotNull PermissionItem[] enums) {
        return Companion.COMPANION_INSTANCE.toArray(enums);
    }

    final class Companion {
        public static final Companion COMPANION_INSTANCE = new Companion();

        @Keep
        @NotNull
        public final String[] toArray(@NotNull PermissionItem[] enums) {
            ArrayList tempList = new ArrayList(enums.length);
            for (PermissionItem enums1 : enums) {
                tempList.add(enums1.getPermission());
            }
            // The result holds one string per item in input order, and an empty input gives an
            // empty array.
            return ((ArrayList<String>) tempList).toArray(new String[0]);
        }
    }
}
