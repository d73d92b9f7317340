package app.ui.adapters;

import app.core.OptionsSnapshot;

/** Stand-in for CameraX's Camera2ImplConfig built from a builder's options (kind 1: capture-request options). */
public final class OptionsConfig {
    public final int kind;
    public final OptionsSnapshot config;

    public OptionsConfig(int kind, OptionsSnapshot config) {
        this.kind = kind;
        this.config = config;
    }
}
