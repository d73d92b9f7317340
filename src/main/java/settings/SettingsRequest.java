package settings;

/**
 * What a crash-reporting settings fetch is made for; the instance id is also written to the
 * settings cache with the result.
 */
public final class SettingsRequest {
    public final String instanceId;

    public SettingsRequest(String instanceId) {
        this.instanceId = instanceId;
    }
}
