/*
 * Holds string constants: one lowercase key name and six names prefixed with X-. The private
 * constructor makes INSTANCE the only object, and since every field is static, callers can use the
 * constants without it.
 */
package in.dortavel.diagno.core.utils;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class Constants {

    @NotNull public static final Constants INSTANCE = new Constants();

    @Keep @NotNull
    public static final String KEY_USER_AUTH     = "key_user_auth";
    @Keep @NotNull
    public static final String X_APP_VERSION
            = "X-APP-VERSION";
    @Keep @NotNull
    public static final String X_APP_VERSION_CODE
            = "X-APP-VERSION-CODE";
    @Keep @NotNull
    public static final String X_APP_INSTALLER
            = "X-APP-INSTALLER";
    @Keep @NotNull
    public static final String X_APP_KEY = "X-APP-KEY";
    @Keep @NotNull
    public static final String X_APP_OS  = "X-APP-OS";
    @Keep @NotNull
    public static final String X_USER_AUTH
                                         = "X-User-Auth";

    private Constants() {
    }
}
