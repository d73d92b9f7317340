/*
 * Holds the header names that BaseAuthService.execute puts on each request, such as the app
 * version, OS and language keys, along with two private values. The package-private names are read
 * directly by the network classes in this package. The two private values can be reached from
 * outside the class only through the static access$ methods below.
 */
package in.dortavel.localization.network;

import companions.ApiConstantCompanion;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class APIConstant {
    @NotNull
    public static final String KEY_USER_AUTH = "X-User-Auth";
    @NotNull
    private static final String KEY_X_AUTH = "X-AUTHORIZATION";
    @NotNull
    static final String X_API_DEBUG = "X-API-DEBUG";
    @NotNull
    public static final String X_APP_INSTALLER = "X-APP-INSTALLER";
    @NotNull
    static final String X_APP_KEY = "X-APP-KEY";
    @NotNull
    static final String X_APP_LANGUAGE = "X-APP-LANG";
    @NotNull
    static final String X_APP_OS = "X-APP-OS";
    @NotNull
    private static final String X_APP_VALUE = "YOUR_APP_VALUE";
    @NotNull
    static final String X_APP_VERSION = "X-APP-VERSION";
    @NotNull
    static final String X_APP_VERSION_CODE = "X-APP-VERSION-CODE";

    /**
     * Single shared companion instance, created when the class is loaded.
     */
    @NotNull
    public static final ApiConstantCompanion Companion = new ApiConstantCompanion();

    // Accessors used by the companion to read the private constants
    public static final String access$getKEY_X_AUTH$cp() {
        return KEY_X_AUTH;
    }

    public static final String access$getX_APP_VALUE$cp() {
        return X_APP_VALUE;
    }
}
