/*
 * Holds the auth token, scenario and version shared by API requests as plain mutable fields with
 * getters and setters, and leaves each subclass to decide through isValid whether a given string
 * is acceptable.
 */
package in.solralio.api.kotlin.request;

import org.jetbrains.annotations.Nullable;

public abstract class APIRequest {
    @Nullable
    private String authToken;
    @Nullable
    private String scenario;
    /**
     * Stays 0 until setVersion is called.
     */
    private int version;

    @Nullable
    public String getAuthToken() {
        return this.authToken;
    }

    @Nullable
    public String getScenario() {
        return this.scenario;
    }

    public int getVersion() {
        return this.version;
    }

    public abstract boolean isValid(@Nullable String value);

    public void setAuthToken(@Nullable String authToken) {
        this.authToken = authToken;
    }

    public void setScenario(@Nullable String scenario) {
        this.scenario = scenario;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
