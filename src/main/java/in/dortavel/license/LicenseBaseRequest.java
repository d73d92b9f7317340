package in.dortavel.license;

import in.solralio.api.kotlin.request.APIRequest;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the licence requests. Each carries what its endpoint needs and is sent as it is.
 */
public abstract class LicenseBaseRequest extends APIRequest {
    @Override
    public boolean isValid(@Nullable String value) {
        return true;
    }
}
