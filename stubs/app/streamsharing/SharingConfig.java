/*
 * Answers option lookups from the wrapped options snapshot.
 */
package app.streamsharing;

import app.core.ConfigOption;
import app.core.OptionsSnapshot;
import app.core.UseCaseConfig;

/** Stand-in for CameraX's StreamSharingConfig: the stream-sharing use case's options. */
public final class SharingConfig implements UseCaseConfig {
    private final OptionsSnapshot config;

    public SharingConfig(OptionsSnapshot config) {
        this.config = config;
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return config.retrieveOption(option);
    }
}
