/*
 * Static helpers over Android system services: opening content as an image asset and checking the
 * dialer role.
 */
package image.fetch;

import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public abstract class AndroidUtils {

    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri url, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(url, "image/*", bundle, null);
    }

    public static boolean isDialerRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.DIALER");
    }

    public static boolean isDialerRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.DIALER");
    }
}
