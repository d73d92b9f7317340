package app.cec.screens;

/** Stand-in for the listener of a CameraX capture output's info. */
public interface ResultListener {
    void onResult(OutputInfo outputInfo);
}
