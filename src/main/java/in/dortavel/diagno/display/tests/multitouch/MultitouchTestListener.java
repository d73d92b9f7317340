package in.dortavel.diagno.display.tests.multitouch;

/**
 * Hears the multitouch swipe-up view: whether its item shows, and the end of the test.
 */
public interface MultitouchTestListener {
    void onChangeMtItemVisibility(boolean isVisible);

    void onMultitouchComplete();
}
