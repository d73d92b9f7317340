package app.concurrent;

/** Stand-in for a library image request: the callback it reports to and the source it reads, dropped when it is cleared. */
public class ImageRequest {
    public Object callback;
    public Object source;
}
