package app.streamsharing;

import app.cec.screens.ModeFunction;

/** Stand-in for CameraX's stream-sharing camera control: the use case it belongs to, held by host. */
public final class SharingControl {
    public final ModeFunction host;

    public SharingControl(ModeFunction host) {
        this.host = host;
    }
}
