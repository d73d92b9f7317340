package processing;

/** Stand-in for the capture pipeline step a future's success runs, under the name the code uses. */
public interface DeferredAction {
    void run();
}
