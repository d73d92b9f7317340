package app.core;

/** Stand-in for CameraX's UseCaseConfig.Builder: its options while built, and the config they make. */
public interface UseCaseConfigBuilder {
    ReadableConfig getMutableConfig();

    UseCaseConfig getUseCaseConfig();
}
