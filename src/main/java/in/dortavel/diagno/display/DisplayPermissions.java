/*
 * Singleton that answers permission lookups for the display tests, and neither lookup ever asks
 * for a permission. The varargs form returns an empty array. The id form resolves the id to a
 * DisplayTestType and returns null both for unknown ids and for each listed type.
 */
package in.dortavel.diagno.display;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.display.types.DisplayTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DisplayPermissions implements AbstPermissions {
    @NotNull
    public static final DisplayPermissions INSTANCE = new DisplayPermissions();

    private DisplayPermissions() {}

    @Override
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        // Returns an empty array whatever enums are passed, including none.
        return new PermissionItem[0];
    }

    @Override
    @Keep
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        DisplayTestType type = DisplayTestType.Companion.findViewTypeById(id);
        // An unknown id gives the same null result as a known type, so a caller cannot tell the
        // two apart from the return value.
        if (type == null) {
            return null;
        }
        // None of the display tests asks for a permission.
        switch (type) {
            case COPY_SCREEN:
            case LCD_BACKLIGHT:
            case LCD_COLOR:
            case MULTITOUCH:
            case BELT_HELP_START:
            case BELT_HELP_END:
            case BOX_QR:
            case BOX_PDD:
            case BOX_MULTITOUCH:
            case BOX_END:
            case MRI:
            case FCHECK_MULTITOUCH:
            case SELVAVIK_MANUAL:
            case MULTITOUCH_SECONDARY:
            case PIXEL_PDD:
                return null;
            // Reached only by a DisplayTestType with no case above. Adding a new type without
            // listing it here makes this lookup throw at runtime.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
