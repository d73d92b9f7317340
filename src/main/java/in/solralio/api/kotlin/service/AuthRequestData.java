/*
 * Holds the endpoint and auth settings that a service supplies to AuthServiceBase. authUrl and
 * authPathUrl are used for the token request, and headersForAuth adds extra headers to it. apiUrl,
 * serviceGroup and serviceIdentifier are used to build the API base URL. equals, hashCode and
 * toString are written out by hand, and toString prints an extra apiProxyUrl entry that has no
 * backing field.
 */
package in.solralio.api.kotlin.service;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any request from service for Auth data
 */
public final class AuthRequestData {
    public final String authUrl;
    public final String authPathUrl;
    public final String apiUrl;
    public final String serviceGroup;
    public final String serviceIdentifier;
    /**
     * May be null; refreshAuthToken sends an empty map in that case.
     */
    public final Map headersForAuth;

    /**
     * Only bit 0x40 of defaultsMask is read, and all other bits are ignored. For example, a mask
     * of 0x41 still drops a non-null headersForAuth and stores null.
     */
    public AuthRequestData(String authUrl, String authPathUrl, String apiUrl, String serviceGroup, String serviceIdentifier, HashMap headersForAuth, int defaultsMask) {
        // bit 0x40 of the mask means no headers were given
        HashMap headers = (defaultsMask & 0x40) != 0 ? null : headersForAuth;
        this.authUrl = authUrl;
        this.authPathUrl = authPathUrl;
        this.apiUrl = apiUrl;
        this.serviceGroup = serviceGroup;
        this.serviceIdentifier = serviceIdentifier;
        this.headersForAuth = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AuthRequestData)) {
                return false;
            }
            AuthRequestData authRequestData = (AuthRequestData) obj;
            // authUrl, authPathUrl and apiUrl are compared with equals on this instance, so they
            // must be non-null here. The other three fields go through Intrinsics.areEqual, which
            // treats two nulls as equal.
            if (!this.authUrl.equals(authRequestData.authUrl) || !this.authPathUrl.equals(authRequestData.authPathUrl) || !this.apiUrl.equals(authRequestData.apiUrl) || !Intrinsics.areEqual(this.serviceGroup, authRequestData.serviceGroup) || !Intrinsics.areEqual(this.serviceIdentifier, authRequestData.serviceIdentifier) || !Intrinsics.areEqual(this.headersForAuth, authRequestData.headersForAuth)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.authUrl.hashCode() * 31;
        String str = this.authPathUrl;
        // The fields are folded in declaration order with the usual multiplier of 31, and
        // serviceGroup is dereferenced directly here.
        int m = (((hashCode + str.hashCode()) * 31 + this.apiUrl.hashCode()) * 31 + this.serviceGroup.hashCode()) * 31;
        String identifier = this.serviceIdentifier;
        // 961 = 31 * 31: the always-null apiProxyUrl slot contributes 0
        int i = (m + (identifier == null ? 0 : identifier.hashCode())) * 961;
        Map map = this.headersForAuth;
        return i + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthRequestData(authUrl=");
        sb.append(this.authUrl);
        sb.append(", authPathUrl=");
        sb.append(this.authPathUrl);
        sb.append(", apiUrl=");
        sb.append(this.apiUrl);
        sb.append(", serviceGroup=");
        sb.append(this.serviceGroup);
        sb.append(", serviceIdentifier=");
        sb.append(this.serviceIdentifier);
        sb.append(", apiProxyUrl=");
        // Prints apiProxyUrl=null on every call.
        sb.append((Object) null);
        sb.append(", headersForAuth=");
        sb.append(this.headersForAuth);
        sb.append(")");
        return sb.toString();
    }
}
