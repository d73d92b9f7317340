/*
 * Holds a parsed auth reply, mapped by Gson from short JSON keys: tokens, their lifetime, a public
 * flag and an array of service groups. isValid accepts the response only when the tokens and type
 * are non-empty, expiresIn is positive, and the service group array is non-null, non-empty and
 * every group has both a name and an identifier. expiryTime has no SerializedName key and is set
 * through setExpiryTime.
 */
package in.solralio.api.kotlin.auth;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import app.util.StringHelpers;

import org.jetbrains.annotations.Nullable;

public final class AuthResponse extends APIResponse {
    @SerializedName("access_token")
    @Nullable
    private String accessToken;
    @SerializedName("expires_in")
    private int expiresIn;
    private long expiryTime;
    /**
     * Stored as an int; getIsPublic treats only 1 as true.
     */
    @SerializedName("isp")
    private int isPublic;
    @SerializedName("refresh_token")
    @Nullable
    private String refreshToken;
    @SerializedName("ser")
    @Nullable
    private ServiceGroup[] serviceGroups;
    @SerializedName("token_type")
    @Nullable
    private String tokenType;

    public final static class ServiceGroup extends APIResponse {
        @SerializedName("si")
        @Nullable
        private String identifier;
        /**
         * Only 1 counts as secure; 0, 2 or any other value reads as false.
         */
        @SerializedName("is")
        private int isSecure;
        @SerializedName("key")
        @Nullable
        private String name;
        @SerializedName("po")
        private int port;

        @Nullable
        public final String getIdentifier() {
            return this.identifier;
        }

        public final boolean getIsSecure() {
            return this.isSecure == 1;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getPort() {
            // A port of 0, which is also the value when the key is absent, gives null instead of a
            // formatted port.
            return this.port != 0 ? StringHelpers.formatPort(this.port, ":") : null;
        }

        public final boolean isValid$rest_ktx_release() {
            // Both name and identifier must be non-empty; TextUtils.isEmpty treats null and ""
            // alike.
            return (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.identifier)) ? false : true;
        }

        public final void setIdentifier(@Nullable String identifier) {
            this.identifier = identifier;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getExpiresIn() {
        return this.expiresIn;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    public final boolean getIsPublic() {
        return this.isPublic == 1;
    }

    @Nullable
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Nullable
    public final ServiceGroup[] getServiceGroups() {
        return this.serviceGroups;
    }

    @Nullable
    public final String getTokenType() {
        return this.tokenType;
    }

    @Override
    public boolean isValid(@Nullable String phoneNumber, boolean isPublic) {
        boolean valid = false;
        if (this.serviceGroups != null) {
            // Starts false, so an empty array leaves valid false; each valid group sets it true
            // and the first invalid group stops the loop with it false, e.g. groups valid,
            // invalid, valid end false at the second.
            boolean found = false;
            Iterator groups = ArrayIteratorKt.iterator(this.serviceGroups);
            while (groups.hasNext()) {
                ServiceGroup group = (ServiceGroup) groups.next();
                if (group.isValid$rest_ktx_release()) {
                    found = true;
                } else {
                    found = false;
                }
                if (!found) {
                    break;
                }
            }
            valid = found;
        }
        // A null serviceGroups already made valid false, so the later length read only runs on a
        // non-null array.
        if (!valid || TextUtils.isEmpty(this.accessToken) || TextUtils.isEmpty(this.refreshToken) || TextUtils.isEmpty(this.tokenType) || this.serviceGroups.length == 0 || this.expiresIn <= 0) {
            return false;
        }
        return true;
    }

    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
