/*
 * Response type that accepts every payload: isValid returns true whatever the type and strictness.
 */
package in.dortavel.localization.network;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.Nullable;

public class BaseResponse extends APIResponse {
    @Override
    public boolean isValid(@Nullable String type, boolean strict) {
        return true;
    }
}
