package in.solralio.api.kotlin.response;

import org.jetbrains.annotations.Nullable;

/**
 * Base of every server response body. A response is valid unless a subclass sets its own rule
 * for the scenario it was requested under.
 */
public abstract class APIResponse {
    public boolean isValid(@Nullable String scenario, boolean isPublic) {
        return true;
    }
}
