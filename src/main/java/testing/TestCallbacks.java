package testing;

/**
 * What the device tests share with the screen that runs them: the hosting fragment (the popup,
 * confirm and test-list callbacks), its view model and application, the vibration controller of
 * the running vibration test and the job of the running audio-jack test, kept so they can be
 * stopped or cancelled.
 */
public final class TestCallbacks {
    public Object host;
    public Object viewModel;
    public Object application;
    public Object vibrationController;
    public Object job;
}
