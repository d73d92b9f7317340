package lifecycle;

/**
 * Something that holds threads or other resources until it is shut down.
 */
public interface Shutdownable {
    void shutdown();
}
