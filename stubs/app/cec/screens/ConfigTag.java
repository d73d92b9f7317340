package app.cec.screens;

import app.core.ReadableConfig;

/** Stand-in for CameraX's ConfigProvider of a use case's defaults: the config it provides. */
public final class ConfigTag {
    public final ReadableConfig config;

    public ConfigTag(ReadableConfig config) {
        this.config = config;
    }
}
