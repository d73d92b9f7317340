package app.context;

/**
 * What a key-press test session reports with: the test and result keys, the key it waits for
 * (state 2 is the home key, any other value the recent-apps key) and the dispatcher that receives
 * the result and the completed state.
 */
public final class ContextHolder {
    public final String testKey;
    public final String resultKey;
    public final int state;
    public final Object dispatcher;

    public ContextHolder(String testKey, String resultKey, int state, Object dispatcher) {
        this.testKey = testKey;
        this.resultKey = resultKey;
        this.state = state;
        this.dispatcher = dispatcher;
    }
}
