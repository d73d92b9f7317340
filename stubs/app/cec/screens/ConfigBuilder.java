package app.cec.screens;

import app.core.ReadableConfig;

/** Stand-in for CameraX's ExtendableBuilder under the name the code gives it: a builder's options while built. */
public interface ConfigBuilder {
    ReadableConfig getMutableConfig();
}
