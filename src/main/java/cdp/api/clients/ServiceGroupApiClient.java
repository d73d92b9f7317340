/*
 * Authenticated client that can look up its own endpoint among the service groups returned by
 * authentication.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import in.solralio.api.kotlin.auth.AuthResponse;

public final class ServiceGroupApiClient extends AuthenticatedApiClient {
    public ServiceGroupApiClient(Class cls, Context context) {
        super(cls, context);
    }

    // Returns the URL of the service group matching this client's service name, or null.
    public final String findServiceUrl() {
        // Returns null when there is no auth response, when it has no service groups, or when no
        // group's name equals serviceName (customer unless changed). The first matching group goes
        // to buildUrl together with the response's public flag and the request data's API URL.
        if (getAuth() != null) {
            AuthResponse auth = getAuth();
            Intrinsics.checkNotNull(auth);
            if (auth.getServiceGroups() != null) {
                AuthResponse auth2 = getAuth();
                if (auth2 != null) {
                    AuthResponse.ServiceGroup[] serviceGroups = auth2.getServiceGroups();
                    if (serviceGroups != null) {
                        for (AuthResponse.ServiceGroup serviceGroup : serviceGroups) {
                            // areEqual compares without risk of a null dereference, so a group
                            // with a null name is skipped rather than throwing.
                            if (Intrinsics.areEqual(serviceGroup.getName(), serviceName)) {
                                AuthResponse auth3 = getAuth();
                                Intrinsics.checkNotNull(auth3);
                                return buildUrl(serviceGroup, auth3.getIsPublic(), getAuthRequestData().apiUrl);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
