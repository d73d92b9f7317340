package app.streamsharing;

import app.diagnostic.collect.CompletionHandler;

/**
 * Stand-in for CameraX's StreamSharing use case: one camera stream shared by several use cases.
 * The stand-in camera builds no capture pipeline for it, so pipeline stays null.
 */
public class StreamSharing {
    public CompletionHandler pipeline;
}
