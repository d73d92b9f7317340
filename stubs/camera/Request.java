package camera;

import app.core.ReadableConfig;

/** Stand-in for CameraX's ReadableConfig role of a config wrapper: the config it reads through. */
public interface Request {
    ReadableConfig getDelegate();
}
